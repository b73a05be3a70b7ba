// Stand-in for com.baidu.location.BDLocation (Baidu location SDK), written from the app's calls.
package com.baidu.location;

/**
 * A location fix from LocationClient. locType 61 = GPS fix, 161 = network fix, 167 = no fix
 * (then latitude and longitude are 4.9E-324).
 */
public class BDLocation {
    /**
     * Package-private here; Baidu's BDLocation makes these constants public.
     */
    static final int TypeGpsLocation = 61;
    static final int TypeNetWorkLocation = 161;
    static final int TypeServerError = 167;

    private final double latitude, longitude;
    private final float radius;
    private final int locType;

    BDLocation(double latitude, double longitude, float radius, int locType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy in metres. */
    public float getRadius() {
        return radius;
    }

    public int getLocType() {
        return locType;
    }

    /** Coordinates are Android's own, in WGS84. */
    public String getCoorType() {
        return "wgs84";
    }
}
