package com.dranovia.cougarhookups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.dranovia.cougarhookups.ParseLogUI.ParseLoginActivity;
import com.parse.ParseUser;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginTest extends AppTest {

    private ParseLoginActivity openLogin() {
        return Robolectric.buildActivity(ParseLoginActivity.class).setup().get();
    }

    private void typeAndLogIn(ParseLoginActivity login, String username, String password) {
        ((EditText) login.findViewById(R.id.login_username_input)).setText(username);
        ((EditText) login.findViewById(R.id.login_password_input)).setText(password);
        login.findViewById(R.id.parse_login_button).performClick();
    }

    @Test
    public void logsInAndOpensHome() {
        String name = unique("login");
        createUser(name, "location", geo(40, -74));
        ParseLoginActivity login = openLogin();
        typeAndLogIn(login, name, PASSWORD);
        waitUntil(() -> ParseUser.getCurrentUser() != null && login.isFinishing());
        Home home = startNext(login, Home.class);
        waitUntil(() -> text(home.findViewById(R.id.nav_view), R.id.pfUserName).length() > 0);
        assertEquals(name + ", 30", text(home.findViewById(R.id.nav_view), R.id.pfUserName));
    }
}
