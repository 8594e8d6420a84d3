/*
 * Holds an XML reply that may carry a command echo, a status, GPS readings (longitude, latitude,
 * satellite count, speed) and a nested MenuList, read through Simple XML. Every element is
 * optional, so absent string fields and menuList stay null and Status stays 0.
 */
package cn.com.jalnenor.azdome.model.bean.cam.NovaSetting;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * strict = false lets elements that have no matching field be skipped instead of failing the read.
 */
@Root(strict = false)
public class CamListCmdBean implements Serializable {

    @Element(name = "Cmd", required = false)
    private String Cmd;

    /**
     * An absent Status leaves the int at 0, which cannot be told apart from a reply that sent 0.
     */
    @Element(name = "Status", required = false)
    private int Status;

    /**
     * Coordinates, satellite count and speed are kept as raw text; no parsing happens here.
     */
    @Element(name = "Longitude", required = false)
    private String longitude;

    @Element(name = "Latitude", required = false)
    private String latitude;

    @Element(name = "SatelliteNum", required = false)
    private String satelliteNum;

    @Element(name = "Speed", required = false)
    private String speed;

    /**
     * Nested element mapped to CamListCmdBeanMenuList; callers must check it for null when the
     * reply has no MenuList.
     */
    @Element(name = "MenuList", required = false)
    private CamListCmdBeanMenuList menuList;

    public String getCmd() {
        return Cmd;
    }

    public void setCmd(String cmd) {
        Cmd = cmd;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public CamListCmdBeanMenuList getMenuList() {
        return menuList;
    }

    public void setMenuList(CamListCmdBeanMenuList menuList) {
        this.menuList = menuList;
    }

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

    public String getSatelliteNum() {
        return satelliteNum;
    }

    public void setSatelliteNum(String satelliteNum) {
        this.satelliteNum = satelliteNum;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    @Override
    public String toString() {
        // menuList is appended through its own toString, or as "null" when absent.
        return "CamListCmdBean{" +
                "Cmd='" + Cmd + '\'' +
                ", Status=" + Status +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", satelliteNum=" + satelliteNum +
                ", speed='" + speed + '\'' +
                ", menuList=" + menuList +
                '}';
    }
}
