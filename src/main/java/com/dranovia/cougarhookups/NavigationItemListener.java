/*
 * Switches the main screen when a drawer item is picked. The item's title is first mapped to a
 * position, and the position then picks a fragment and a toolbar title. That fragment replaces
 * whatever is in content_frame, and the drawer closes in every case.
 */
package com.dranovia.cougarhookups;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.support.design.widget.NavigationView;
import android.view.MenuItem;

class NavigationItemListener implements  NavigationView.OnNavigationItemSelectedListener {

    final Home home;
    NavigationItemListener(Home homeActivity) {
        super();
        home = homeActivity;
    }

    public boolean onNavigationItemSelected(MenuItem menuitem) {

        menuitem.setChecked(true);
        Fragment newFragment = null;
        Boolean mustShowFragment = false;


        String title = menuitem.getTitle().toString();
        int position=-1;
        // A String switch compares with equals, so titles must match exactly; for example, "Find
        // Match" gives 0, which picks SwipeFragment. Any other title leaves -1 and falls to
        // default.
        switch(title){
            case "Account":
                position=3;
                break;
            case "Membership":
                position=2;
                break;
            case "Matches":
                position=1;
                break;
            case "Find Match":
                position=0;
                break;

        }

        switch (position) {

            case 0:

                newFragment = new SwipeFragment();

                home.toolbar.setTitle("Find Match");
                mustShowFragment = true;

                break;
            case 3:
                home.toolbar.setTitle("Account");
                mustShowFragment = true;
                newFragment = new AccountFragment();

                break;
            case 1:
                newFragment = new MatchesFragment();
                mustShowFragment = true;
                home.toolbar.setTitle("Matches");

                break;

            case 2:
                newFragment = new MembershipFragment();
                mustShowFragment = true;
                home.toolbar.setTitle("Membership");

                break;
            default:
                break;

        }

        // This flag is set only when a known title matched, so replace never receives a null
        // fragment.
        if (mustShowFragment) {
            FragmentTransaction transaction = home.getFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frame, newFragment);

            transaction.commit();
        }

        home.drawerLayout.closeDrawers();
        // Returning true keeps the item shown as selected, even for an unknown title.
        return true;
    }

}
