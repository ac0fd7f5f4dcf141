/*
 * Stand-in for the support library's activity delegate, under the short name the app's code
 * calls. The platform activity does the lifecycle work itself, so those steps have nothing to add.
 */
package android.support.v7.a;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuInflater;

public class t {
    private final Activity activity;

    private t(Activity activity) {
        this.activity = activity;
    }

    /** Creates the delegate of an activity. */
    public static t a(Activity activity, x callback) {
        return new t(activity);
    }

    /** Installs the view factory. */
    public void g() {
    }

    /** On create. */
    public void a(Bundle savedInstanceState) {
    }

    /** On stop. */
    public void c() {
    }

    /** On destroy. */
    public void f() {
    }

    /** A menu inflater for the activity, made without calling back into getMenuInflater(). */
    public MenuInflater b() {
        return new MenuInflater(activity);
    }
}
