/*
 * Stand-in for the maps library's map (a renderer is not rebuilt): it keeps the camera, the zoom
 * and the markers, and writes them into a plain text view.
 */
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    private final TextView view;
    private final List<Marker> markers = new ArrayList<Marker>();
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2f;

    GoogleMap(TextView view) {
        this.view = view;
        show();
    }

    public void moveCamera(CameraUpdate update) {
        apply(update);
    }

    /** Shown at once. */
    public void animateCamera(CameraUpdate update) {
        apply(update);
    }

    private void apply(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (update.zoom != null) {
            zoom = update.zoom;
        }
        show();
    }

    public void clear() {
        markers.clear();
        show();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        show();
        return marker;
    }

    /** No marker is dragged on this map. */
    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
    }

    private void show() {
        StringBuilder text = new StringBuilder("Map at " + target.latitude + ", " + target.longitude + " (zoom " + zoom + ")");
        for (Marker marker : markers) {
            text.append("\nMarker at ").append(marker.getPosition().latitude).append(", ").append(marker.getPosition().longitude);
        }
        view.setText(text);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }
}
