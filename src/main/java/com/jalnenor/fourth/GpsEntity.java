/*
 * Mutable holder for one track point with plain getters and setters; it does no conversion or
 * validation, and no setter changes any other field.
 */
package com.jalnenor.fourth;

import com.google.android.gms.maps.model.LatLng;

/**
 * One point of a driving track as the maps replay it: position, speed, heading, time.
 */
public class GpsEntity {
    private double latitude;
    private double longitude;
    private float speed;
    private float bearing;
    /**
     * Position is stored twice, as latitude/longitude and as this LatLng, and nothing keeps them
     * in step, so whoever fills the object must set both forms its readers use.
     */
    private LatLng lat;
    private long time;
    /**
     * Kept apart from time; neither value is derived from the other.
     */
    private String date;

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

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getBearing() {
        return bearing;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public LatLng getLat() {
        return lat;
    }

    public void setLat(LatLng lat) {
        this.lat = lat;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
