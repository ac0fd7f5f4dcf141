/*
 * Receives the bytes of a downloaded avatar file, decodes them into a bitmap and puts it in the
 * circular image view given at construction; a failed download is only logged. ChatListAdapter
 * creates one per bound row, passing that row's avatar view.
 */
package com.dranovia.cougarhookups.Supported;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.parse.GetDataCallback;
import com.parse.ParseException;

import de.hdodenhof.circleimageview.CircleImageView;

class AvatarCallback implements GetDataCallback {
    final ChatListAdapter parent;
    final CircleImageView view;

    AvatarCallback(ChatListAdapter parent, CircleImageView view
    ) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public void done(byte[] data, ParseException e) {
        if (e == null) {
            Log.d("table", "We've got data in data.");
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            view.setImageBitmap(bitmap);
        } else {
            // something went wrong
            Log.d("table", "There was a problem downloading the data.");
        }
    }
}
