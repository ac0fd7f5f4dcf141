/*
 * Sets up the main screen for the signed-in user. onCreate builds the toolbar and drawer and makes
 * sure the user has a stored location, falling back to the location service's coordinates. It
 * saves the user in the background, passing the city to ProfileViewsCallback, and then places the
 * first section in the content frame, chosen by the "signup" extra. The remaining methods are
 * small helpers over this activity's fields.
 */
package com.dranovia.cougarhookups;

import android.app.Fragment;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranovia.cougarhookups.Supported.LocationService;
import com.parse.ParseFile;
import com.parse.ParseGeoPoint;
import com.parse.ParseUser;

/**
 * Main screen: a toolbar, the drawer with the user's header and the four sections, and the content
 * frame that shows Find Match first (My Profile right after a signup).
 */
public class Home extends android.support.v7.a.e {
    Toolbar toolbar;
    DrawerLayout drawerLayout;
    ParseUser currentUser;
    ImageView userPic;
    TextView userName, userLocation, userStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        toolbar.setNavigationOnClickListener(new DrawerOpenClickListener(this));
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.inflateHeaderView(R.layout.nav_header);
        navigationView.inflateMenu(R.menu.drawer);

        currentUser = ParseUser.getCurrentUser();
        // The swipe search needs a location; without a fix the service's 0,0 stands in.
        LocationService locationService = new LocationService(this);
        // A location already stored on the user is kept. Only a user without one gets the
        // service's current coordinates.
        if (currentUser.getParseGeoPoint("location") == null) {
            currentUser.put("location", new ParseGeoPoint(locationService.getLatitude(),
                    locationService.getLongitude()));
        }
        locationService.getCountryName(this);
        // A null city becomes an empty string, so the callback always receives a string.
        String place = locationService.getCity() == null ? "" : locationService.getCity();
        currentUser.saveInBackground(new ProfileViewsCallback(this, place));

        // On recreation the fragment manager restores the current section itself. Replacing it
        // again here would send the user back to the first section.
        if (savedInstanceState == null) {
            boolean signup = getIntent().getBooleanExtra("signup", false);
            // A new account lands on its own profile, via newInstance(true), so it can be filled
            // in. Everyone else starts on the swipe search.
            Fragment first = signup ? ProfileFragment.newInstance(true) : new SwipeFragment();
            setTitle(signup ? "My Profile" : "Find Match");
            getFragmentManager().beginTransaction().replace(R.id.content_frame, first).commit();
        }
    }

    String getEmoji(int codePoint) {
        // toChars also handles code points above 0xFFFF. For example, 0x1F600 yields two chars (a
        // surrogate pair), while any code point up to 0xFFFF yields one.
        return new String(Character.toChars(codePoint));
    }

    void loadImage(ParseFile file, ImageView target) {
        // With no file, the view keeps its current image.
        if (file != null) {
            file.getDataInBackground(new HomeImageCallback(this, target));
        }
    }

    void setupDrawerContent(NavigationView navigationView) {
        navigationView.setNavigationItemSelectedListener(new NavigationItemListener(this));
    }

    void showMembership() {
        toolbar.setTitle("Membership");
        getFragmentManager().beginTransaction()
                .replace(R.id.content_frame, new MembershipFragment()).commit();
    }
}
