/*
 * Pulls the coordinates at result.geometry.location out of a place-details JSON response. It
 * returns them as a one-element list holding a map with "lat" and "lng" as strings, the form
 * PlaceParseTask reads back with Double.parseDouble.
 */
package com.dranovia.cougarhookups;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GeocodeParser {
    final Map map;
	public GeocodeParser(Map parent){
		map=parent;
	}


    public List<HashMap<String, String>> parse(JSONObject jObject) {
 
        // Both start at 0, so a missing key still yields one entry; for example, a response with
        // no "result" object gives "0.0" for each.
        Double lat = Double.valueOf(0), lng = Double.valueOf(0);
 
        HashMap<String, String> place = new HashMap<String, String>();
        List<HashMap<String, String>> routes = new ArrayList<HashMap<String, String>>();
 
        try {
        	lat = jObject.getJSONObject("result").getJSONObject("geometry").getJSONObject("location").getDouble("lat");
        	lng = jObject.getJSONObject("result").getJSONObject("geometry").getJSONObject("location").getDouble("lng");
 
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }
 
        place.put("lat", Double.toString(lat));
        place.put("lng", Double.toString(lng));
 
        routes.add(place);
        return routes;
    }
}
