/*
 * Finishes the account fragment's profile-hiding save by reusing HideProfileSaveCallback.undo, so
 * the fragment and the settings activity share one revert path.
 */
package com.dranovia.cougarhookups;

import android.app.ProgressDialog;
import android.preference.CheckBoxPreference;

import com.parse.ParseException;

class HideProfileFragmentSaveCallback
		implements com.parse.SaveCallback
{

	/**
	 * Gives access to the fragment, whose preference and activity the undo needs.
	 */
	final com.dranovia.cougarhookups.HideProfileFragmentChangeListener changeListener;
	final ProgressDialog dialog;
	HideProfileFragmentSaveCallback(com.dranovia.cougarhookups.HideProfileFragmentChangeListener hideprofilefragmentchangelistener, ProgressDialog progressdialog)
	{
		this.changeListener = hideprofilefragmentchangelistener;
		this.dialog = progressdialog;
	}

	@Override
	public void done(ParseException e) {
		// Closes the dialog; a failed save is undone as on the account settings screen.
		dialog.dismiss();
		if (e != null) {
			// The preference is looked up by key only when the save completes, so it must still be
			// in the fragment at that point.
			HideProfileSaveCallback.undo((CheckBoxPreference) changeListener.fragment.findPreference("setting_hide_my_profile"),
					changeListener.fragment.getActivity(), e);
		}
	}
}
