// Stand-in for the ADSE SR module's RMCEntity: one GPS fix (time, position, speed km/h, heading, altitude m).
package com.ads.srmodule.entity;

public class RMCEntity {
    public final String time;
    public final float latitude;
    public final float longitude;
    public final float speed;
    public final float angle;
    public final float altitude;
    public final int status;

    public RMCEntity(String time, float latitude, float longitude, float speed, float angle, float altitude, int status) {
        this.time = time;
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
        this.angle = angle;
        this.altitude = altitude;
        this.status = status;
    }
}
