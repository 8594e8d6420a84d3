/*
 * Holds one immutable GPS point: the constructor sets latitude, longitude, altitude and speed
 * once, and only getters follow.
 */
package cn.com.jalnenor.azdome.model.bean.gps;

import java.io.Serializable;

/**
 * One GPS point of a recording's track.
 */
public class GpsInfoBean implements Serializable {

    private double latitude;
    private double longitude;
    /**
     * Altitude and speed are whole numbers, so the code that builds a point must round any
     * fractional readings. Units are not fixed here.
     */
    private int altitude;
    private int speed;

    public GpsInfoBean(double latitude, double longitude, int altitude, int speed) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.speed = speed;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getAltitude() {
        return altitude;
    }

    public int getSpeed() {
        return speed;
    }
}
