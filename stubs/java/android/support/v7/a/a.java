/*
 * Stand-in for the support library's action bar, under the short name the app's code calls; it
 * hands each call to the platform's ActionBar.
 */
package android.support.v7.a;

import android.app.ActionBar;

public class a {
    private final ActionBar bar;

    a(ActionBar bar) {
        this.bar = bar;
    }

    /** Sets the display options. */
    public void a(int options) {
        bar.setDisplayOptions(options);
    }

    /** Sets the title. */
    public void a(CharSequence title) {
        bar.setTitle(title);
    }
}
