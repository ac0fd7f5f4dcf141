/*
 * Stand-in for the maps library's coordinates: a is the latitude, b the longitude.
 */
package com.google.android.gms.maps.model;

public class LatLng {
    public final double a;
    public final double b;

    public LatLng(double latitude, double longitude) {
        a = latitude;
        b = longitude;
    }
}
