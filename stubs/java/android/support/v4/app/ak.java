/*
 * Stand-in for the support library's fragment transaction, under the short name the app's code
 * calls; it hands each step to the platform's FragmentTransaction.
 */
package android.support.v4.app;

import android.app.Fragment;
import android.app.FragmentTransaction;

public class ak {
    private final FragmentTransaction transaction;

    ak(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Adds. */
    public ak a(int containerId, Fragment fragment) {
        transaction.add(containerId, fragment);
        return this;
    }

    /** Replaces. */
    public ak b(int containerId, Fragment fragment) {
        transaction.replace(containerId, fragment);
        return this;
    }

    /** Adds to the back stack. */
    public ak a(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    /** Commits. */
    public int a() {
        return transaction.commit();
    }
}
