package com.dranovia.cougarhookups;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import java.util.List;

/**
 * Loads the profile user for the information screen and shows it once the data is present.
 */
class UserLoadCallback implements FindCallback<ParseUser> {
    final FragmentInformation information;
    UserLoadCallback(FragmentInformation information){this.information = information;}
    @Override
    public void done(List<ParseUser> parseObject, ParseException e) {
        if(e==null){
            try {
                // Only the first result is used; an empty list throws and is caught below, so
                // nothing is shown.
                information.profileUser = parseObject.get(0);
                // The query result already holds the profile fields, so this reaches the network
                // only for a user without data.
                information.profileUser.fetchIfNeeded();
                information.showProfile();
            }catch (Exception eb){eb.printStackTrace();}
        }
    }
}
