package com.dranovia.cougarhookups;

import android.view.Gravity;
import android.view.View;

/**
 * Opens the drawer from the toolbar's navigation button.
 */
class DrawerOpenClickListener implements View.OnClickListener {
    final Home home;

    DrawerOpenClickListener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        home.drawerLayout.openDrawer(Gravity.START);
    }
}
