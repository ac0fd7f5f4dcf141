/*
 * Fills the navigation drawer header once a save completes. It wires the drawer menu and stores
 * the header views in Home's fields. It fills them from currentUser's "dpSmall" picture,
 * "fullname", "age" and "about", plus a pushpin and the place string. Tapping the header then
 * opens the profile through ProfileClickListener.
 */
package com.dranovia.cougarhookups;

import android.support.design.widget.NavigationView;
import android.widget.ImageView;
import android.widget.TextView;

import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.SaveCallback;

class ProfileViewsCallback implements SaveCallback {

    final Home home;
    /**
     * Holds the place text given to the constructor, which is shown as the location line.
     */
    final String name;

    ProfileViewsCallback(Home homeActivity, String place) {
        super();
        home = homeActivity;
        name = place;
    }

    /**
     * Runs whether or not the save failed, since the exception is never checked.
     */
    public void done(ParseException parseexception) {

        NavigationView navigationview = (NavigationView) home.findViewById(R.id.nav_view);
        if(navigationview != null) {
            home.setupDrawerContent(navigationview);
        }


        home.userPic = (ImageView) navigationview.findViewById(R.id.pf_UserPic);
        home.userName = (TextView) navigationview.findViewById(R.id.pfUserName);
        home.userLocation = (TextView) navigationview.findViewById(R.id.pfLocation);
        home.userStatus = (TextView) navigationview.findViewById(R.id.pfUserStatus);
        ParseFile picture = (ParseFile) home.currentUser.get("dpSmall");
        home.loadImage(picture, home.userPic);
        // The age is printed through toString; for example, an age of 40 shows as "<fullname>,
        // 40".
        home.userName.setText(home.currentUser.getString("fullname")+", "+home.currentUser.get("age").toString());
        home.userStatus.setText(home.currentUser.getString("about"));
        // U+1F4CD is the round pushpin emoji
        home.userLocation.setText(home.getEmoji(0x1F4CD) + " " + name);
        navigationview.findViewById(R.id.navhead).setOnClickListener(new ProfileClickListener(this));



    }
}
