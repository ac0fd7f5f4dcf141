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

    /** Moves the camera. */
    public void a(CameraUpdate update) {
        apply(update);
    }

    /** Animates the camera (shown at once). */
    public void b(CameraUpdate update) {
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

    /** Clears the markers. */
    public void b() {
        markers.clear();
        show();
    }

    /** Adds a marker. */
    public Marker a(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        show();
        return marker;
    }

    /** Sets the marker drag listener (no marker is dragged on this map). */
    public void a(OnMarkerDragListener listener) {
    }

    private void show() {
        StringBuilder text = new StringBuilder("Map at " + target.a + ", " + target.b + " (zoom " + zoom + ")");
        for (Marker marker : markers) {
            text.append("\nMarker at ").append(marker.a().a).append(", ").append(marker.a().b);
        }
        view.setText(text);
    }

    public interface OnMarkerDragListener {
        /** Drag start. */
        void a(Marker marker);

        /** Drag. */
        void b(Marker marker);

        /** Drag end. */
        void c(Marker marker);
    }
}
