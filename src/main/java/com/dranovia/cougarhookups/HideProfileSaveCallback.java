/*
 * Completes a profile-hiding save made from the settings activity. It also holds the undo step
 * that the account fragment's callback calls. On failure undo flips the checkbox back, reverts the
 * user's profileHidden field and shows the error in a toast.
 */
package com.dranovia.cougarhookups;

import android.app.ProgressDialog;
import android.content.Context;
import android.preference.CheckBoxPreference;
import android.widget.Toast;

import com.parse.ParseException;
import com.parse.ParseUser;

class HideProfileSaveCallback
		implements com.parse.SaveCallback
{

	final HideProfileChangeListener changeListener;
	final ProgressDialog dialog;

	HideProfileSaveCallback(com.dranovia.cougarhookups.HideProfileChangeListener hideprofilechangelistener, ProgressDialog progressdialog)
	{
		this.changeListener = hideprofilechangelistener;
		this.dialog = progressdialog;
	}

	@Override
	public void done(ParseException e) {
		dialog.dismiss();
		if (e != null) {
			undo((CheckBoxPreference) changeListener.settings.findPreference("setting_hide_my_profile"), changeListener.settings, e);
		}
	}

	/** Shows the failed save, and turns the preference and the user back to the value the server keeps. */
	static void undo(CheckBoxPreference hide, Context context, ParseException e) {
		// The checkbox is toggled rather than set, so this relies on it still holding the value
		// the failed save tried to write; for example, true after a failed hide becomes false.
		hide.setChecked(!hide.isChecked());
		ParseUser.getCurrentUser().revert("profileHidden");
		Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
	}
}
