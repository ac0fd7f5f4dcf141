/*
 * Stand-in for the support library's fragment activity, under the short name the app's code
 * calls. Fragments here are android.app.Fragment, managed by the platform's fragment manager.
 */
package android.support.v4.app;

import android.app.Activity;
import android.app.Fragment;

public class r extends Activity {

    /** The fragment manager. */
    public Manager f() {
        return new Manager(getFragmentManager());
    }

    public static class Manager {
        private final android.app.FragmentManager manager;

        Manager(android.app.FragmentManager manager) {
            this.manager = manager;
        }

        /** Begins a transaction. */
        public ak a() {
            return new ak(manager.beginTransaction());
        }

        /** Finds a fragment by its container or tag id. */
        public Fragment a(int id) {
            return manager.findFragmentById(id);
        }

        /** Pops the back stack. */
        public void c() {
            manager.popBackStack();
        }
    }
}
