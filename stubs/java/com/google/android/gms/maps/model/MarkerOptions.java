/*
 * Stand-in for the maps library's marker options.
 */
package com.google.android.gms.maps.model;

public class MarkerOptions {
    LatLng position;

    public MarkerOptions position(LatLng latLng) {
        position = latLng;
        return this;
    }

    /** Sets whether the marker can be dragged (no marker is dragged on this map). */
    public MarkerOptions a(boolean draggable) {
        return this;
    }
}
