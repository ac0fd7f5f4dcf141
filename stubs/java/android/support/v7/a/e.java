/*
 * Stand-in for the support library's activity with a support action bar, under the short name the
 * app's code calls; the bar is the platform's ActionBar over the given Toolbar.
 */
package android.support.v7.a;

import android.support.v7.widget.Toolbar;

public class e extends android.support.v4.app.r {
    private t delegate;

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar. */
    public a h() {
        return new a(getActionBar());
    }

    /** The delegate. */
    public t k() {
        if (delegate == null) {
            delegate = t.a(this, null);
        }
        return delegate;
    }
}
