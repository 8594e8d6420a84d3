/*
 * Holds one GPS update, whose only content is an InfoDTO. Every reading in it is kept as text
 * except the satellite count, so callers must convert position and speed to numbers themselves.
 */
package cn.com.jalnenor.azdome.model.bean.cam.yizhi;

import java.util.List;

/**
 * A GPS update from the GS cam: position, speed and the satellites it sees (ids and signal
 * strengths).
 */
public class YizhiBean {

    private InfoDTO info;

    public InfoDTO getInfo() {
        return info;
    }

    public void setInfo(InfoDTO info) {
        this.info = info;
    }

    /**
     * Each field starts null (satelliteNum starts at 0) until a setter fills it, so readers must
     * allow for missing values.
     */
    public static class InfoDTO {
        private String longitude;
        private String latitude;
        private String speed;
        /**
         * satelliteNum is a primitive int, so an update that never sets it reads as 0 satellites
         * rather than null.
         */
        private int satelliteNum;
        /**
         * Nothing here checks that starId and strength have the same length or that either one
         * matches satelliteNum. Code that pairs ids with strengths by index must check the lengths
         * itself.
         */
        private List<String> starId;
        private List<String> strength;

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getSpeed() {
            return speed;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public int getSatelliteNum() {
            return satelliteNum;
        }

        public void setSatelliteNum(int satelliteNum) {
            this.satelliteNum = satelliteNum;
        }

        public List<String> getStarId() {
            return starId;
        }

        public void setStarId(List<String> starId) {
            this.starId = starId;
        }

        public List<String> getStrength() {
            return strength;
        }

        public void setStrength(List<String> strength) {
            this.strength = strength;
        }
    }
}
