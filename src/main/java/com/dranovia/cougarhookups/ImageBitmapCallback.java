/*
 * Applies the same decode-and-show steps for a MatchFragment: on success the bytes become a Bitmap
 * set on the given ImageView. On an error nothing happens, and undecodable bytes are only logged.
 */
package com.dranovia.cougarhookups;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import com.parse.GetDataCallback;
import com.parse.ParseException;

class ImageBitmapCallback implements GetDataCallback {

    final MatchFragment host;
    final ImageView imageView;

    public ImageBitmapCallback(MatchFragment fragment, ImageView imgView) {
        super();
        host = fragment;
        imageView = imgView;
    }

    public void done(byte[] bytes, ParseException parseexception) {
        if (parseexception != null) { // fail

        } else {

            // A null Bitmap here means the bytes were not a decodable image, so the view keeps its
            // current content.
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);//converting byte to bitmap

            if (bitmap != null) {
                Log.e("parse file ok", " null");
                imageView.setImageBitmap(bitmap);
            } else {
                Log.e("paser after downloade", " null");
            }


        }
    }
}
