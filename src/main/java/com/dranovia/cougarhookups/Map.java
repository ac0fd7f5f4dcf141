/*
 * Lets the user pick a place and returns its coordinates. Text typed in the search box goes to
 * MapSearchTextWatcher, and taps on the results list go to MapSearchItemClickListener. The task
 * fields hold the place request and parse work. The URL builders and downloadUrl build and fetch
 * the place requests. finish returns resultIntent only once a "lat" extra has been put on it.
 */
package com.dranovia.cougarhookups;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.gms.maps.GoogleMap;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Place picker: typing lists matching places, choosing one shows it on the map with a draggable
 * marker; leaving hands its "lat" and "lon" back to the caller.
 */
public class Map extends android.support.v4.app.r {
    GoogleMap googleMap;
    ListView placesListView;
    PlaceRequestTask placesTask, placeDetailsTask;
    PlaceParseTask placesParserTask, placeDetailsParserTask;
    /**
     * Collects the chosen place's extras until finish. It is created up front so finish can always
     * test it.
     */
    Intent resultIntent = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        placesListView = (ListView) findViewById(R.id.placesList);
        placesListView.setOnItemClickListener(new MapSearchItemClickListener(this));
        ((EditText) findViewById(R.id.placeSearch)).addTextChangedListener(new MapSearchTextWatcher(this));
    }

    @Override
    public void finish() {
        // A place chosen (or a marker dragged) is handed back; leaving without one changes nothing.
        if (resultIntent.hasExtra("lat")) {
            setResult(RESULT_OK, resultIntent);
        }
        super.finish();
    }

    String getAutocompleteUrl(String input) {
        // The input is percent-encoded, so "New York" is sent as New%20York.
        return getString(R.string.places_url) + "autocomplete/json?input=" + Uri.encode(input);
    }

    String getPlaceDetailsUrl(String reference) {
        // The reference is encoded the same way, so a character such as & inside it cannot split
        // the query string.
        return getString(R.string.places_url) + "details/json?reference=" + Uri.encode(reference);
    }

    /**
     * Blocks until the whole body has been read. Android refuses network calls on the main thread,
     * so call this from a worker thread.
     */
    String downloadUrl(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder body = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined without separators, which is harmless for JSON because line
                // breaks carry no meaning there.
                body.append(line);
            }
            return body.toString();
        } finally {
            // Runs whether reading succeeded or threw, so the connection is released in both
            // cases.
            connection.disconnect();
        }
    }
}
