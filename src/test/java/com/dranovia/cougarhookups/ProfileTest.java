/*
 * Covers the profile screens reached from Home: ProfileFragment and its links, the
 * SettingEditProfile form and its photo slots, SettingMatch, and SettingPreferenceAct. Each test
 * signs in a user with chosen fields and keeps the id in myId. It then waits until the saved
 * values show up when the user is read back with getUser. Two tests end the session midway to
 * check what a failed save leaves behind.
 */
package com.dranovia.cougarhookups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.preference.CheckBoxPreference;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;

import com.parse.ParseFile;
import com.parse.ParseUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class ProfileTest extends AppTest {
    String myId;

    @Test
    public void myProfileShowsTheUserAndOpensItsSettings() {
        myId = signIn("about", "Hello there", "pic1", uploadPicture());
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        waitUntil(() -> home.userName != null);
        home.findViewById(R.id.navhead).performClick();
        waitUntil(() -> home.getFragmentManager().findFragmentById(R.id.content_frame) instanceof ProfileFragment);
        ProfileFragment profile = (ProfileFragment) home.getFragmentManager().findFragmentById(R.id.content_frame);
        View root = profile.getView();
        assertTrue(text(root, R.id.tvProUN).endsWith(", 30"));
        assertEquals("Hello there", text(root, R.id.tvProfileAbout));
        // Only pic1 was uploaded, so slot 1 shows and slot 2 stays hidden.
        assertEquals(View.VISIBLE, root.findViewById(R.id.Showpic1).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.Showpic2).getVisibility());

        profile.onOptionsItemSelected(new RoboMenuItem(R.id.action_edit));
        startNext(home, SettingEditProfile.class);
        // The edit screen is not driven here; putting pic2 on the current user and calling
        // onActivityResult with the fragment's request code 5 imitates its return, after which the
        // new picture must appear.
        ParseUser.getCurrentUser().put("pic2", new ParseFile(PNG));
        profile.onActivityResult(5, Activity.RESULT_OK, null);
        waitUntil(() -> ((ImageView) root.findViewById(R.id.Showpic2)).getDrawable() != null);
        assertEquals(View.VISIBLE, root.findViewById(R.id.Showpic2).getVisibility());
        root.findViewById(R.id.matchSetttings).performClick();
        startNext(home, SettingMatch.class);
        root.findViewById(R.id.accountSetttings).performClick();
        startNext(home, SettingPreferenceAct.class);
        root.findViewById(R.id.shareAppSetttings).performClick();
        // Sharing starts a chooser, and the actual send intent sits inside it under EXTRA_INTENT.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(home.getString(R.string.share_text), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void editProfileSavesTheForm() {
        myId = signIn();
        ActivityController<SettingEditProfile> controller = Robolectric.buildActivity(SettingEditProfile.class).setup();
        SettingEditProfile edit = controller.get();
        edit.bioField.setText("Likes hiking");
        // The counter reads length/limit: "Likes hiking" is 12 characters against a limit of 150.
        assertEquals("12/150", edit.bioCounter.getText().toString());
        ((SeekBar) edit.findViewById(R.id.ageBar)).setProgress(24);
        // The bar's progress is offset from the age: progress 24 shows Age : 42 and saves age 42,
        // so the age is progress plus 18.
        assertEquals("Age : 42", edit.ageLabel.getText().toString());
        edit.findViewById(R.id.genderMan).performClick();
        edit.findViewById(R.id.saveProfile).performClick();
        waitUntil(edit::isFinishing);
        org.json.JSONObject user = getUser(myId);
        assertEquals("Likes hiking", user.optString("about"));
        assertEquals(42, user.optInt("age"));
        assertEquals(2, user.optInt("gender"));
    }

    /** Taps the photo slot and picks the picture in the gallery it opens. */
    static void pick(SettingEditProfile edit, int slot, File picture) {
        edit.findViewById(slot).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    @Test
    public void photoPickedForASlotLandsInItsField() throws Exception {
        myId = signIn();
        String username = ParseUser.getCurrentUser().getUsername();
        SettingEditProfile edit = Robolectric.buildActivity(SettingEditProfile.class).setup().get();
        File picture = File.createTempFile("picked", ".png");
        Files.write(picture.toPath(), PNG);

        pick(edit, R.id.photo2, picture);
        waitUntil(() -> getUser(myId).has("pic2"));
        // Slot photo2 fills pic2 alone and leaves pic1 untouched.
        assertFalse(getUser(myId).has("pic1"));

        pick(edit, R.id.photo0, picture);
        // Slot photo0 is the main picture and fills both dpLarge and dpSmall.
        waitUntil(() -> getUser(myId).has("dpLarge") && getUser(myId).has("dpSmall"));
        waitUntil(() -> !edit.progressDialog.isShowing());

        String large = getUser(myId).optJSONObject("dpLarge").optString("name");
        // With the session ended, this upload must fail with one toast and close the progress
        // dialog. Saving after logging back in must still replace dpLarge, so the screen keeps the
        // picked picture.
        endSession();
        pick(edit, R.id.photo0, picture);
        waitUntil(() -> ShadowToast.shownToastCount() == 1 && !edit.progressDialog.isShowing());
        logIn(username);
        edit.findViewById(R.id.saveProfile).performClick();
        waitUntil(edit::isFinishing);
        assertNotEquals(large, getUser(myId).optJSONObject("dpLarge").optString("name"));
    }

    @Test
    public void matchSettingsSaveTheChosenUnitRangeAndInterest() {
        myId = signIn();
        ActivityController<SettingMatch> controller = Robolectric.buildActivity(SettingMatch.class).setup();
        SettingMatch settings = controller.get();
        assertEquals(" MI", settings.unitLabel.getText().toString());
        // Distance progress is shown as is, with no offset, unlike the age bar.
        settings.distanceBar.setProgress(25);
        assertEquals("25", settings.valueLabel.getText().toString());
        settings.findViewById(R.id.radioKM).performClick();
        assertEquals(" KM", settings.unitLabel.getText().toString());
        // The range is set to 25–45; a press at the bar's right edge then moves the maximum thumb
        // to the top of the range, 100, while the minimum stays at 25.
        settings.ageRange.setSelectedValues(25, 45);
        long t = SystemClock.uptimeMillis();
        float right = settings.ageRange.getWidth();
        settings.ageRange.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, right, 5, 0));
        assertEquals("Maximum : 100", settings.maximumText.getText().toString());
        assertEquals("Minimum : 25", settings.minimumText.getText().toString());
        settings.findViewById(R.id.interestMen).performClick();
        // The settings are expected to be saved on pause, not on each change, so the test pauses
        // the activity and then waits for the saved distance.
        controller.pause();
        waitUntil(() -> getUser(myId).optInt("locationLimit") == 25);
        org.json.JSONObject user = getUser(myId);
        assertEquals(1, user.optInt("locationUnit"));
        assertEquals(25, user.optInt("minAge"));
        assertEquals(100, user.optInt("maxAge"));
        // interestMen is stored as 2, the same number that genderMan stores for gender.
        assertEquals(2, user.optInt("interested"));
    }

    @Test
    public void accountSettingsHideTheProfileAndClearViewedUsers() {
        myId = signIn("viewedUsers", new org.json.JSONArray().put("someone"));
        SettingPreferenceAct settings = Robolectric.buildActivity(SettingPreferenceAct.class).setup().get();
        ListView list = settings.getListView();
        // Row 0 is the hide-my-profile checkbox and row 1 clears viewedUsers.
        list.performItemClick(null, 0, 0);
        waitUntil(() -> getUser(myId).optBoolean("profileHidden"));
        list.performItemClick(null, 1, 1);
        waitUntil(() -> !getUser(myId).has("viewedUsers"));

        // Once the session has ended the hide toggle cannot be saved: a toast appears, yet the
        // checkbox stays checked and the cached current user still has profileHidden set.
        endSession();
        list.performItemClick(null, 0, 0);
        waitUntil(() -> lastToast() != null);
        assertTrue(((CheckBoxPreference) settings.findPreference("setting_hide_my_profile")).isChecked());
        assertTrue(ParseUser.getCurrentUser().getBoolean("profileHidden"));
    }
}
