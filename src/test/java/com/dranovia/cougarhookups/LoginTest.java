/*
 * Drives the ParseLoginActivity screens: login, sign-up, login help and the skip for a user
 * already signed in. The private logIn overload types into both login fields and taps the button,
 * while the last test calls AppTest's logIn(name) through super to sign in without the screen.
 * Each flow ends by checking a toast, backend rows, or that the next activity started is Home.
 */
package com.dranovia.cougarhookups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dranovia.cougarhookups.ParseLogUI.LoginHelpFragment;
import com.dranovia.cougarhookups.ParseLogUI.ParseLoginActivity;
import com.dranovia.cougarhookups.ParseLogUI.SignupFragment;
import com.parse.ParseUser;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;

public class LoginTest extends AppTest {

    private ParseLoginActivity openLogin() {
        return Robolectric.buildActivity(ParseLoginActivity.class).setup().get();
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void logIn(ParseLoginActivity login, String username, String password) {
        type(login, R.id.login_username_input, username);
        type(login, R.id.login_password_input, password);
        login.findViewById(R.id.parse_login_button).performClick();
    }

    @Test
    public void logsInAndOpensHome() {
        String name = unique("login");
        createUser(name, "location", geo(40, -74));
        ParseLoginActivity login = openLogin();
        logIn(login, name, PASSWORD);
        // A successful login finishes the login screen, and Home is the next activity it started.
        waitUntil(() -> ParseUser.getCurrentUser() != null && login.isFinishing());
        Home home = startNext(login, Home.class);
        waitUntil(() -> home.userName != null);
        // The name shown is the username followed by an age of 30.
        assertEquals(name + ", 30", home.userName.getText().toString());
    }

    @Test
    public void refusesAnEmptyNameAnEmptyPasswordAndAWrongPassword() {
        String name = unique("login");
        createUser(name);
        ParseLoginActivity login = openLogin();
        // The two empty-field checks give a toast at once, while the wrong password needs a
        // backend round trip, hence the wait.
        logIn(login, "", PASSWORD);
        assertEquals(login.getString(R.string.com_parse_ui_no_username_toast), lastToast());
        logIn(login, name, "");
        assertEquals(login.getString(R.string.com_parse_ui_no_password_toast), lastToast());
        logIn(login, name, "wrong");
        waitUntil(() -> login.getString(R.string.com_parse_ui_parse_login_invalid_credentials_toast).equals(lastToast()));
        assertEquals(null, ParseUser.getCurrentUser());
    }

    @Test
    public void signUpOpensHomeThenMyProfileAndEditProfile() {
        String name = unique("new");
        ParseLoginActivity login = openLogin();
        type(login, R.id.login_username_input, name);
        login.findViewById(R.id.parse_signup_button).performClick();
        // The sign-up form is a fragment swapped into the activity's content, so its fields exist
        // only after this wait.
        waitUntil(() -> login.getFragmentManager().findFragmentById(android.R.id.content) instanceof SignupFragment);
        type(login, R.id.signup_password_input, PASSWORD);
        type(login, R.id.signup_confirm_password_input, PASSWORD);
        type(login, R.id.signup_email_input, name + "@example.com");
        type(login, R.id.signup_name_input, "Nora");
        login.findViewById(R.id.create_account).performClick();
        waitUntil(login::isFinishing);

        Home home = startNext(login, Home.class);
        waitUntil(() -> home.userName != null);
        // Home shows the full name typed at sign-up with an age of 18 and opens on
        // ProfileFragment.
        assertEquals("Nora, 18", home.userName.getText().toString());
        assertTrue(home.getFragmentManager().findFragmentById(R.id.content_frame) instanceof ProfileFragment);
        // Home then starts SettingEditProfile with the signup flag set to true.
        assertTrue(startNext(home, SettingEditProfile.class).getIntent().getBooleanExtra("signup", false));
        JSONArray users = find("_User", json("username", name));
        assertEquals("Nora", users.optJSONObject(0).optString("fullname"));
    }

    @Test
    public void loginHelpSendsAResetMail() throws Exception {
        String name = unique("forgot");
        String email = name + "@example.com";
        createUser(name, "email", email);
        ParseLoginActivity login = openLogin();
        login.findViewById(R.id.parse_login_help).performClick();
        waitUntil(() -> login.getFragmentManager().findFragmentById(android.R.id.content) instanceof LoginHelpFragment);
        type(login, R.id.login_help_email_input, email);
        login.findViewById(R.id.login_help_submit).performClick();
        waitUntil(() -> login.getString(R.string.com_parse_ui_login_help_email_sent).equals(lastToast()));
        // The reset mail is read from files the stub backend writes under stubs/backend/mail,
        // found by the address in the file name; exactly one must exist and its body must contain
        // /parse/.
        File[] mails = new File("stubs/backend/mail").listFiles((dir, file) -> file.contains(email));
        assertEquals(1, mails.length);
        assertTrue(new String(Files.readAllBytes(mails[0].toPath())).contains("/parse/"));
    }

    @Test
    public void signedInUserGoesStraightToHome() {
        String name = unique("back");
        createUser(name);
        // super.logIn signs in without the login screen, so the screen finishes itself as soon as
        // it opens and starts Home.
        super.logIn(name);
        ParseLoginActivity login = openLogin();
        assertTrue(login.isFinishing());
        startNext(login, Home.class);
    }
}
