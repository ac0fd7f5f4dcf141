/*
 * Turns downloaded image bytes into a Bitmap and shows it in the ImageView given at construction.
 * A fetch error does nothing, and bytes that do not decode only log a message, leaving the view
 * unchanged.
 */
package com.dranovia.cougarhookups;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import com.parse.GetDataCallback;
import com.parse.ParseException;


    class HomeImageCallback implements GetDataCallback {

        final Home home;
        final ImageView imageView;

        public HomeImageCallback(Home homeActivity, ImageView imgView) {
            super();
            home = homeActivity;
            imageView = imgView;
        }

        public void done(byte[] bytes, ParseException parseexception) {
            if (parseexception != null) { // fail

            } else {

                // decodeByteArray returns null rather than throwing when the bytes are not a
                // decodable image, and the null check below handles that case.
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
