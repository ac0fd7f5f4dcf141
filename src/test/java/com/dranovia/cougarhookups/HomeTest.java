/*
 * Exercises Home's navigation drawer and Account settings for a signed-in user. openHome() signs
 * in with extra user fields and waits until Home has bound the user's name. tapDrawerItem() clicks
 * a drawer row by its shown title. The tests then check the content-frame fragments, toolbar
 * titles and the backend fields the settings write.
 */
package com.dranovia.cougarhookups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.preference.CheckBoxPreference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dranovia.cougarhookups.ParseLogUI.ParseLoginActivity;
import com.parse.ParseUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class HomeTest extends AppTest {
    Home home;
    String myId;

    void openHome(Object... fields) {
        // signIn returns the new user's id, kept for later getUser checks.
        myId = signIn(fields);
        home = Robolectric.buildActivity(Home.class).setup().get();
        waitUntil(() -> home.userName != null);
    }

    /** Taps the drawer's row with that title. */
    void tapDrawerItem(String title) {
        // Only direct TextView children of the drawer are matched; if no title matches, the
        // AssertionError names it.
        ViewGroup drawer = (ViewGroup) home.findViewById(R.id.nav_view);
        for (int i = 0; i < drawer.getChildCount(); i++) {
            View row = drawer.getChildAt(i);
            if (row instanceof TextView && title.equals(((TextView) row).getText().toString())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no drawer item " + title);
    }

    @Test
    public void drawerShowsTheUserAndItsItemsOpenTheirScreens() {
        // A network fix at latitude 20 is in place before Home starts, while the stored location
        // is 10, 10, so the wait below proves Home saved the device's location.
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(20);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        openHome("about", "Out and about", "location", geo(10, 10));
        waitUntil(() -> getUser(myId).optJSONObject("location").optDouble("latitude") == 20);
        assertTrue(home.userName.getText().toString().endsWith(", 30"));
        assertEquals("Out and about", home.userStatus.getText().toString());
        assertTrue(home.userLocation.getText().toString().startsWith(home.getEmoji(0x1F4CD)));
        assertTrue(home.getFragmentManager().findFragmentById(R.id.content_frame) instanceof SwipeFragment);
        assertEquals("Find Match", home.toolbar.getTitle().toString());

        View drawer = home.findViewById(R.id.nav_view);
        // Clicking the toolbar's ImageButton, its navigation icon, opens the drawer.
        for (int i = 0; i < home.toolbar.getChildCount(); i++) {
            if (home.toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                home.toolbar.getChildAt(i).performClick();
            }
        }
        assertEquals(View.VISIBLE, drawer.getVisibility());
        tapDrawerItem("Matches");
        waitUntil(() -> home.getFragmentManager().findFragmentById(R.id.content_frame) instanceof MatchesFragment);
        assertEquals("Matches", home.toolbar.getTitle().toString());
        // Choosing an item sets the toolbar title and closes the drawer again.
        assertEquals(View.GONE, drawer.getVisibility());
        tapDrawerItem("Membership");
        waitUntil(() -> home.getFragmentManager().findFragmentById(R.id.content_frame) instanceof MembershipFragment);
        tapDrawerItem("Find Match");
        waitUntil(() -> home.getFragmentManager().findFragmentById(R.id.content_frame) instanceof SwipeFragment);
    }

    @Test
    public void accountRefreshesUsersHidesTheProfileAndLogsOutAfterConfirmation() {
        openHome("viewedUsers", new org.json.JSONArray().put("someone"));
        tapDrawerItem("Account");
        waitUntil(() -> home.getFragmentManager().findFragmentById(R.id.content_frame) instanceof AccountFragment);
        AccountFragment account = (AccountFragment) home.getFragmentManager().findFragmentById(R.id.content_frame);
        ListView list = (ListView) account.getView().findViewById(android.R.id.list);
        // Rows 0, 1 and 2 are refresh users, hide profile and log out, as the wait after each
        // click shows.
        list.performItemClick(null, 0, 0);
        waitUntil(() -> !getUser(myId).has("viewedUsers"));
        list.performItemClick(null, 1, 1);
        waitUntil(() -> getUser(myId).optBoolean("profileHidden"));
        String username = ParseUser.getCurrentUser().getUsername();
        // With the session ended, the second hide toggle fails: a toast appears and the box stays
        // checked from the earlier toggle.
        endSession();
        list.performItemClick(null, 1, 1);
        waitUntil(() -> lastToast() != null);
        assertTrue(((CheckBoxPreference) account.findPreference("setting_hide_my_profile")).isChecked());
        // Logs back in with the same username so the log-out row can succeed.
        logIn(username);

        list.performItemClick(null, 2, 2);
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Are you sure?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> ParseUser.getCurrentUser() == null && home.isFinishing());
        startNext(home, ParseLoginActivity.class);
    }
}
