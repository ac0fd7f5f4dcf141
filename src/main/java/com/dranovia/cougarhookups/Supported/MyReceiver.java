/*
 * Handles push broadcasts carrying a JSON string under the com.parse.Data extra, parsing its from,
 * msg and title values into fields and then broadcasting the "ravi" action.
 */
package com.dranovia.cougarhookups.Supported;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {

    String title;
    String msg;
    String from;

    Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        this.context=context;
        JSONObject json = null;
        String jsonString = "";


        if (bundle != null) {
            jsonString = bundle.getString("com.parse.Data");
        }
        Log.d("MY RECIVER :",""+jsonString);

        // A missing bundle, a missing extra or an empty string skips parsing and sends nothing.
        if (jsonString != null && !jsonString.equals(""))
        {

            try {
                // getString throws for a missing key, so a payload lacking any of the three values
                // sends no broadcast, though fields read before the failure keep their new values.
                json = new JSONObject(jsonString);
                from=(json.getString("from"));
                msg=(json.getString("msg"));
                title =(json.getString("title"));

                // Listeners (the chat and the matches list) get only the "ravi" action with no
                // extras; the parsed fields stay in this receiver.
                context.sendBroadcast(new Intent("ravi"));

            } catch (JSONException e) {
                Log.d("MY RECIVER  ERROR:", e.getMessage());
            }
        }

    }

}
