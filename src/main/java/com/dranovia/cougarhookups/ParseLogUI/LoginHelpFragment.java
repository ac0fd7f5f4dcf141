/*
 * Shows the password help form. Submitting goes to ResetRequestClickListener. Once the mail has
 * gone out, ResetRequestCallback uses helpListener to return to the login form.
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
 * Asks the backend to mail a password reset link to the email typed.
 */
public class LoginHelpFragment extends LoginFragmentBase {
    EditText emailField;
    /**
     * Set in onAttach. The host must implement LoginHelpListener, or the cast there throws
     * ClassCastException.
     */
    LoginHelpListener helpListener;

    public static LoginHelpFragment newInstance(Bundle configOptions) {
        LoginHelpFragment fragment = new LoginHelpFragment();
        // The arguments carry the options that are read into LoginConfig when the fragment
        // attaches.
        fragment.setArguments(configOptions);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        helpListener = (LoginHelpListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.com_parse_ui_parse_login_help_fragment, container, false);
        emailField = (EditText) root.findViewById(R.id.login_help_email_input);
        root.findViewById(R.id.login_help_submit).setOnClickListener(new ResetRequestClickListener(this));
        return root;
    }
}
