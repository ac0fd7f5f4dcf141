/*
 * Puts a downloaded profile picture into the ImageView it was created for.
 */
package com.dranovia.cougarhookups;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.parse.GetDataCallback;
import com.parse.ParseException;

/**
 * Shows a downloaded picture of the profile being viewed.
 */
class InformationImageCallback implements GetDataCallback {
    final FragmentInformation information;
    final ImageView imageView;

    InformationImageCallback(FragmentInformation information, ImageView imageView) {
        this.information = information;
        this.imageView = imageView;
    }

    @Override
    public void done(byte[] data, ParseException e) {
        // If the download fails, or the bytes do not decode to an image (decodeByteArray returns
        // null), the view keeps its current content.
        if (e == null) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
