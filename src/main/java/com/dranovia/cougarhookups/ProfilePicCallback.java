/*
 * Decodes a downloaded profile picture and stores the Bitmap in the profilePicBitmap field of the
 * chat object held by the given ChatUserFindCallback; on error, only a log line is written.
 */
package com.dranovia.cougarhookups;

import android.graphics.BitmapFactory;
import android.util.Log;

import com.parse.GetDataCallback;
import com.parse.ParseException;

class ProfilePicCallback implements GetDataCallback {

    final ChatUserFindCallback table;

    ProfilePicCallback(final ChatUserFindCallback table) {
        this.table = table;
    }

    @Override
    public void done(final byte[] data, com.parse.ParseException e) {
        if (e == null) {
            Log.d("table", "Downloaded profpic incom");
            // This is null when the bytes are not a decodable image.
            table.chat.profilePicBitmap = BitmapFactory
                    .decodeByteArray(data, 0, data.length);
        } else {
            Log.d("table", "There was a problem downloading the data. income");
        }
    }
}
