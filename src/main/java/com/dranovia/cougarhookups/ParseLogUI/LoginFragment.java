/*
 * Shows the login form and wires up its three buttons. Because onAttach casts the host activity,
 * the host must implement LoginFragmentListener as well as the interfaces LoginFragmentBase casts
 * it to. The signup and help buttons go through loginListener. A successful login reaches the host
 * through successListener, marked as an existing account.
 */
package com.dranovia.cougarhookups.ParseLogUI;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dranovia.cougarhookups.R;

/**
 * The login form: username and password, with the signup and login help buttons.
 */
public class LoginFragment extends LoginFragmentBase {
    EditText usernameField;
    EditText passwordField;
    LoginFragmentListener loginListener;

    public static LoginFragment newInstance(Bundle configOptions) {
        LoginFragment fragment = new LoginFragment();
        // The options are passed as arguments, which LoginFragmentBase reads into its LoginConfig
        // on attach.
        fragment.setArguments(configOptions);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement LoginFragmentListener.
        loginListener = (LoginFragmentListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.com_parse_ui_parse_login_fragment, container, false);
        usernameField = (EditText) root.findViewById(R.id.login_username_input);
        passwordField = (EditText) root.findViewById(R.id.login_password_input);
        root.findViewById(R.id.parse_login_button).setOnClickListener(new LoginClickListener(this));
        root.findViewById(R.id.parse_signup_button).setOnClickListener(new SignupOpenClickListener(this));
        root.findViewById(R.id.parse_login_help).setOnClickListener(new LoginHelpOpenClickListener(this));
        return root;
    }

    void loginSuccess() {
        // false marks an existing account; SignupResultCallback passes true instead.
        successListener.onLoginSuccess(false);
    }
}
