/*
 * Shows a downloaded Parse file in the ImageView it was built with. When there is no error, the
 * bytes are decoded and set on the view. A download error is ignored. The ProfileFragment
 * reference is kept but not read here.
 */
package com.dranovia.cougarhookups;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import com.parse.GetDataCallback;
import com.parse.ParseException;

class ProfileFragmentImageCallback implements GetDataCallback {
	final ProfileFragment profile;
	final ImageView target;

	ProfileFragmentImageCallback(ProfileFragment profileFragment, ImageView target) {
		this.profile = profileFragment;
		this.target = target;
	}

	@Override
	public void done(byte[] data, ParseException e) {
		if (e == null) {

			Bitmap resizedBitmap = BitmapFactory.decodeByteArray(data, 0,
					data.length);

			// A null bitmap means BitmapFactory could not decode the bytes; the view then keeps
			// whatever it was already showing.
			if (resizedBitmap != null) {

				Log.e("parse file ok", " null");
				target.setImageBitmap(resizedBitmap);
			} else {
				Log.e("paser after downloade", " null");
			}
		}
	}
}
