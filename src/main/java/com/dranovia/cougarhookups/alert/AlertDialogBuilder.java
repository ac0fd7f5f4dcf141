package com.dranovia.cougarhookups.alert;

import android.app.AlertDialog;
import android.content.Context;

import com.dranovia.cougarhookups.R;

/**
 * The membership alert: a title, a text, an image (type 4, CUSTOM_IMAGE_TYPE) and a confirm button
 * that calls the confirm listener.
 */
public class AlertDialogBuilder {
    public static final int CUSTOM_IMAGE_TYPE = 4;

    private final Context context;
    private final int type;
    private AlertCallback confirmListener;
    private int customImage;
    private AlertDialog dialog;

    public AlertDialogBuilder(Context context, int type) {
        this.context = context;
        this.type = type;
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
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(R.string.membership_alert_title)
                .setMessage(R.string.membership_alert_text)
                .setPositiveButton(R.string.membership_alert_button, new AlertConfirmListener(this, confirmListener));
        if (type == CUSTOM_IMAGE_TYPE && customImage != 0) {
            builder.setIcon(customImage);
        }
        dialog = builder.show();
        return this;
    }

    public void dismissAlert() {
        dialog.dismiss();
    }
}
