package com.dranovia.cougarhookups;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.SimpleAdapter;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Parses place JSON in the background and applies the result on the main thread: mode 0 fills the
 * suggestion list, mode 1 moves the map.
 */
class PlaceParseTask extends AsyncTask<String, Integer, List<HashMap<String, String>>> {
	final Map map;
	public PlaceParseTask(Map parent,int type) {
		super();
		map=parent;
		mode=type;
	}

	protected List<HashMap<String, String>> doInBackground(String... jsonData) {
		 
    	JSONObject jObject;
        List<HashMap<String, String>> places = null;

     
        try{
        	jObject = new JSONObject(jsonData[0]);
            switch (mode){
            case 0:
        	/** Getting the parsed data as a List construct */
            AutocompleteParser parser = new AutocompleteParser(map);
            places = parser.parse(jObject);
            break;
            case 1:
    
            GeocodeParser geocodeParser = new GeocodeParser(map);
            places = geocodeParser.parse(jObject);
            }
            

        }catch(Exception e){
        	Log.d("Exception",e.toString());
        }
        // Stays null if the JSON is malformed, and onPostExecute then does nothing.
        return places;
	}

	protected void onPostExecute(List<HashMap<String, String>> result) {
		// Parsing failed (e.g. no network), nothing to show
		if (result == null) {
			return;
		}

		switch(mode){
		case 0:
		String[] from = new String[] { "description"};	
        int[] to = new int[] { android.R.id.text1 };
		// Creating a SimpleAdapter for the AutoCompleteTextView
		SimpleAdapter adapter = new SimpleAdapter(map.getBaseContext(), result, android.R.layout.simple_list_item_1, from, to);	
			
        map.placesListView.setAdapter(adapter);	
		break;
		case 1:
			// GeocodeParser always returns one entry; missing coordinates come through as "0.0",
			// which moves the map to 0,0.
			HashMap<String, String> hmPlace = result.get(0);
            // Getting latitude from the parsed data
            double latitude = Double.parseDouble(hmPlace.get("lat"));
 
            // Getting longitude from the parsed data
            double longitude = Double.parseDouble(hmPlace.get("lng"));
          SupportMapFragment mapFragment =   (SupportMapFragment)map.f().a(R.id.map);

            // Getting a reference to the map
            map.googleMap = mapFragment.getMap();
            
            // Getting the latitude & Longitude of the selected place from Geocoding API
        	LatLng point = new LatLng(latitude, longitude);               
 
            // Showing the selected place on the map
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(point);
            // Fixed zoom level 5 is applied after the camera centres on the point.
            CameraUpdate zoom = CameraUpdateFactory.zoomTo(5.0F);
            map.googleMap.moveCamera(cameraUpdate);
            map.googleMap.animateCamera(zoom);
            
         // Marker options object
            
           MarkerOptions options = new MarkerOptions();
            
            // Setting latitude and longitude for the marker
            options.position(point);
           options.draggable(true); // Make marker draggable
           // Clears the map before adding the new marker, so only one marker is ever shown.
           map.googleMap.clear(); // Clearing old marker on the map
           
            // Adding and showing marker while touching the GoogleMap
           map.googleMap.addMarker(options);
           
           
           // The result intent gets the coordinates now, so they are set even if the marker is
           // never dragged.
           map.resultIntent.putExtra("lat", latitude);
           map.resultIntent.putExtra("lon", longitude);
            // Setting custom OnMarkerDragListener to the GoogleMap
           map.googleMap.setOnMarkerDragListener(new MarkerDragListener(this));

			break;
		}
	}
	 
	int mode = 0;
 
}
