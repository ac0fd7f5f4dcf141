/*
 * Builder for the membership prompt. Its setters store the icon and the confirm callback and
 * return this for chaining. show builds and displays a dialog with fixed title, text and button
 * strings. dismissAlert closes that dialog and can only follow show.
 */
package com.dranovia.cougarhookups.alert;

import android.app.AlertDialog;
import android.content.Context;

import com.dranovia.cougarhookups.R;

/**
 * The membership alert: a title, a text, an image and a confirm button that calls the confirm
 * listener.
 */
public class AlertDialogBuilder {
    private final Context context;
    private AlertCallback confirmListener;
    private int customImage;
    private AlertDialog dialog;

    public AlertDialogBuilder(Context context, int type) {
        this.context = context;
    }

    public AlertDialogBuilder setConfirmListener(AlertCallback listener) {
        confirmListener = listener;
        return this;
    }

    public AlertDialogBuilder setCustomImage(int drawable) {
        customImage = drawable;
        return this;
    }

    public AlertDialogBuilder show() {
        dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.membership_alert_title)
                .setMessage(R.string.membership_alert_text)
                .setIcon(customImage)
                .setPositiveButton(R.string.membership_alert_button, new AlertConfirmListener(this, confirmListener))
                .show();
        return this;
    }

    public void dismissAlert() {
        dialog.dismiss();
    }
}
