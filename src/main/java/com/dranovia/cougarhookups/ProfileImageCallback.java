/*
 * Receives the bytes of a ParseFile downloaded by SwipeFragment.loadImage and shows them in the
 * ImageView it was built with.
 */
package com.dranovia.cougarhookups;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import com.parse.GetDataCallback;
import com.parse.ParseException;

class ProfileImageCallback implements GetDataCallback {

    final SwipeFragment fragment;
    final ImageView imageView;

    ProfileImageCallback(final SwipeFragment fragment, final ImageView imageView) {
        this.fragment = fragment;
        this.imageView = imageView;
    }

    @Override
    public void done(final byte[] data, final com.parse.ParseException e) {
        // On a download error nothing changes, so the view keeps whatever image it had.
        if (e == null) {
            // data has the bytes for the file
            Bitmap map = BitmapFactory
                    .decodeByteArray(data, 0, data.length);
            // decodeByteArray returns null when the bytes are not a decodable image; the view is
            // then left as it was and only a log line is written.
            if (map != null) {
                Log.e("parse file ok", " null");
                imageView.setImageBitmap(map);
            } else {
                Log.e("paser after downloade", " null");
            }
        }

    }
}
