/*
 * A write-only pair of latitude and longitude doubles, filled in through its two setters.
 */
package com.calvora.mpaas.entity;

public class LocationBean {
    private double latitude;
    private double longitude;

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
