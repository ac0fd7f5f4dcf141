/*
 * Converts an autocomplete JSON response into a list of string maps, one per usable prediction,
 * each holding "description", "_id" and "reference". parse pulls the "predictions" array and hands
 * it to parsePredictions, which runs each element through parsePrediction and keeps only complete
 * maps. JSON errors are printed and skipped rather than thrown.
 */
package com.dranovia.cougarhookups;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AutocompleteParser {
    final Map map;

    public AutocompleteParser(Map parent) {
        map = parent;
    }

    public List<HashMap<String, String>> parse(JSONObject jObject) {

        JSONArray jPlaces = null;
        try {

            jPlaces = jObject.getJSONArray("predictions");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return parsePredictions(jPlaces);
    }

    private List<HashMap<String, String>> parsePredictions(JSONArray jPlaces) {
        int placesCount = jPlaces.length();
        List<HashMap<String, String>> placesList = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> place = null;

        for (int i = 0; i < placesCount; i++) {
            try {
                place = parsePrediction((JSONObject) jPlaces.get(i));
                // Checking "reference" alone is enough, because parsePrediction reads all three
                // strings before putting any, so a map is either full or empty.
                if (place.containsKey("reference"))
                    placesList.add(place);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return placesList;
    }

    private HashMap<String, String> parsePrediction(JSONObject jPrediction) {

        // If a key is missing, the map stays empty, and parsePredictions leaves it out.
        HashMap<String, String> predictionMap = new HashMap<String, String>();

        try {

            String description = jPrediction.getString("description");
            String id = jPrediction.getString("id");
            String reference = jPrediction.getString("reference");
            predictionMap.put("description", description);
            // The JSON "id" is stored under the key "_id".
            predictionMap.put("_id", id);
            predictionMap.put("reference", reference);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return predictionMap;
    }
}
