/*
 * Shows the signup form, prefilled with the username and password typed on the login form.
 * newInstance stores those two values in the arguments next to the config options, and
 * onCreateView reads them back into the fields. Pressing create account hands the form to
 * CreateAccountClickListener.
 */
package com.dranovia.cougarhookups.ParseLogUI;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dranovia.cougarhookups.R;

/**
 * The signup form: username, password twice, email and name.
 */
public class SignupFragment extends LoginFragmentBase {
    EditText usernameField;
    EditText passwordField;
    EditText confirmPasswordField;
    EditText emailField;
    EditText nameField;

    public static SignupFragment newInstance(Bundle configOptions, String username, String password) {
        SignupFragment fragment = new SignupFragment();
        // A copy of the options, so the two extra keys are not written into the caller's Bundle.
        Bundle args = new Bundle(configOptions);
        args.putString("username", username);
        args.putString("password", password);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.com_parse_ui_parse_signup_fragment, container, false);
        usernameField = (EditText) root.findViewById(R.id.signup_username_input);
        passwordField = (EditText) root.findViewById(R.id.signup_password_input);
        confirmPasswordField = (EditText) root.findViewById(R.id.signup_confirm_password_input);
        emailField = (EditText) root.findViewById(R.id.signup_email_input);
        nameField = (EditText) root.findViewById(R.id.signup_name_input);
        // Only these two fields are prefilled; the confirm, email and name fields start empty.
        usernameField.setText(getArguments().getString("username"));
        passwordField.setText(getArguments().getString("password"));
        // When pressed, the listener reads all five fields through this fragment.
        root.findViewById(R.id.create_account).setOnClickListener(new CreateAccountClickListener(this));
        return root;
    }
}
