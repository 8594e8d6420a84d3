package cn.com.privemex.gps;

/**
 * One GPS sample of a recording, filled in by the ldgps-invoke native library.
 */
public class GPSInfo {
    private double latitude;
    private double longitude;
    private String latitudedirection;
    private String longitudedirection;
    private float speed;
    private double angle;
    private float altitude;
    private String camDateTime;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getLatitudedirection() {
        return latitudedirection;
    }

    public void setLatitudedirection(String latitudedirection) {
        this.latitudedirection = latitudedirection;
    }

    public String getLongitudedirection() {
        return longitudedirection;
    }

    public void setLongitudedirection(String longitudedirection) {
        this.longitudedirection = longitudedirection;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public double getAngle() {
        return angle;
    }

    public void setAngle(double angle) {
        this.angle = angle;
    }

    public float getAltitude() {
        return altitude;
    }

    public void setAltitude(float altitude) {
        this.altitude = altitude;
    }

    public String getCamDateTime() {
        return camDateTime;
    }

    public void setCamDateTime(String camDateTime) {
        this.camDateTime = camDateTime;
    }
}
