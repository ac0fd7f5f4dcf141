package com.parse;

/** Lets a test undo Parse.initialize, which Robolectric's new Application per test calls again. */
public final class ParseTestReset {
    public static void destroy() {
        try {
            Parse.destroy();
        } catch (NullPointerException e) {
            // The command cache has no connectivity notifier under Robolectric: reset the rest.
            ParseCorePlugins.getInstance().reset();
            ParsePlugins.reset();
        }
    }
}
