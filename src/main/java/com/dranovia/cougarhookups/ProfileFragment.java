/*
 * Shows the current user's profile: name and age, about text, location line, main picture and up
 * to four more pictures, plus entries for match settings, account settings and sharing. Screens
 * opened for a result return to onActivityResult, which calls refreshProfile to reread the user
 * and reload the views. Made through newInstance(true), it opens the edit-profile screen at once
 * for a signup. Each run of refreshProfile also stamps the user's lastSeen time and saves it in
 * the background.
 */
package com.dranovia.cougarhookups;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.parse.ParseFile;
import com.parse.ParseGeoPoint;
import com.parse.ParseUser;
import com.dranovia.cougarhookups.Supported.LocationService;

import java.util.Date;

public class ProfileFragment extends Fragment {
	ParseUser user;
	ImageView profilePic, pic1View, pic2View, pic3View, pic4View;
	TextView userName, location, about;
	RelativeLayout matchLayout, accountLayout, shareLayout;

	public ProfileFragment() {

	}

	/**
	 * Stores the flag in the arguments bundle, so it survives the fragment being recreated;
	 * onCreateView reads it back.
	 */
	public static ProfileFragment newInstance(Boolean signup) {
		ProfileFragment fragment = new ProfileFragment();

		// Supply the signup flag as an argument.
		Bundle args = new Bundle();
		args.putBoolean("signup", signup);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.setting_profile1, container,
				false);
		profilePic = (ImageView) root.findViewById(R.id.profile_pic);
		userName = (TextView) root.findViewById(R.id.tvProUN);
		location = (TextView) root.findViewById(R.id.tvLocProfile);
		about = (TextView) root.findViewById(R.id.tvProfileAbout);

		pic1View = (ImageView) root.findViewById(R.id.Showpic1);
		pic2View = (ImageView) root.findViewById(R.id.Showpic2);
		pic3View = (ImageView) root.findViewById(R.id.Showpic3);
		pic4View = (ImageView) root.findViewById(R.id.Showpic4);

		matchLayout = (RelativeLayout) root.findViewById(R.id.matchSetttings);
		accountLayout = (RelativeLayout) root
				.findViewById(R.id.accountSetttings);
		shareLayout = (RelativeLayout) root.findViewById(R.id.shareAppSetttings);

		matchLayout.setOnClickListener(new ProfileMatchClickListener(this));
		accountLayout.setOnClickListener(new ProfileAccountClickListener(this));
		shareLayout.setOnClickListener(new ShareAppClickListener(this));

		setHasOptionsMenu(true);
		refreshProfile();
		// Opens the edit screen only when the arguments hold signup=true; a fragment made with the
		// public constructor has no arguments and skips this.
		if ((getArguments() != null)
				&& (getArguments().getBoolean("signup") == true)) {
			Intent intent = new Intent(getActivity(), SettingEditProfile.class);
			intent.putExtra("signup", true);
			startActivityForResult(intent, 5);

		}

		return root;
	}

	/**
	 * Must run after onCreateView has bound the views. The main picture is loaded before
	 * fetchIfNeeded, so it uses whatever the cached user holds.
	 */
	public void refreshProfile() {
		user = ParseUser.getCurrentUser();

		loadImage((ParseFile) user.get("dpSmall"), profilePic);

		LocationService locationService = new LocationService(getActivity());
		// (0, 0) is used when no location is available.
		ParseGeoPoint userLocation = new ParseGeoPoint(0, 0);

		if (locationService.isLocationAvailable()) {

			double lat = locationService.getLatitude();
			double lon = locationService.getLongitude();
			userLocation = new ParseGeoPoint(lat, lon);

			locationService.getCountryName(getActivity());
		}

		try {
			// fetchIfNeeded is synchronous and can block this thread while user data loads.
			// Failures are only printed, and the text below then uses whatever fields are present.
			user.fetchIfNeeded();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Shown as the full name, a comma, then the age, for example a name followed by ", 45".
		userName.setText(user.getString("fullname") + ", " +user.getInt("age"));
		about.setText(user.getString("about"));

		// 0x1F4CD is above 0xFFFF, so codePointToString returns a two-char surrogate pair. The
		// admin area and city are read from the LocationService even when no location was
		// available.
		location.setText((codePointToString(0x1F4CD)) + " "
				+ locationService.getAdminArea() + " , "
				+ locationService.getCity());

		// Every refresh, including each return from a child screen, writes the current time as
		// lastSeen.
		Date lastSeen = new Date();
		user.put("lastSeen", lastSeen);
		user.saveInBackground();

		ParseFile pic1File = (ParseFile) user.get("pic1");
		ParseFile pic2File = (ParseFile) user.get("pic2");
		ParseFile pic3File = (ParseFile) user.get("pic3");
		ParseFile pic4File = (ParseFile) user.get("pic4");

		// A slot with no file is hidden; loadImage makes it visible again if a file is present on
		// a later refresh.
		if (pic1File != null) {

			loadImage(pic1File, pic1View);

		} else {
			pic1View.setVisibility(View.GONE);
		}

		if (pic2File != null) {

			loadImage(pic2File, pic2View);

		} else {
			pic2View.setVisibility(View.GONE);
		}

		if (pic3File != null) {
			loadImage(pic3File, pic3View);
		} else {
			pic3View.setVisibility(View.GONE);
		}

		if (pic4File != null) {
			loadImage(pic4File, pic4View);
		} else {
			pic4View.setVisibility(View.GONE);
		}

	}

	/**
	 * Refreshes on every result, whatever the request or result code, including a cancel.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		refreshProfile();
	}

	/**
	 * Character.toChars returns two chars for code points above 0xFFFF and one char otherwise.
	 */
	public String codePointToString(int codePoint) {
	    return new String(Character.toChars(codePoint));
	}

	/**
	 * Null files are skipped. Otherwise the view is made visible and the bytes are fetched in the
	 * background, with the view handed to ProfileFragmentImageCallback.
	 */
	private void loadImage(final ParseFile file, final ImageView target) {

		if (file != null) {
			target.setVisibility(View.VISIBLE);
			file.getDataInBackground(new ProfileFragmentImageCallback(this, target));

		}
	}

	/**
	 * The edit action opens the edit screen with request code 5, so the profile refreshes on
	 * return; every item then also goes to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_edit:
			Intent intent = new Intent(getActivity(), SettingEditProfile.class);
			startActivityForResult(intent, 5);
			break;

		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.profile, menu);
	}

}
