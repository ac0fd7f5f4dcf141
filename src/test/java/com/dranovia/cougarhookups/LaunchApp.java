/*
 * Finds the launcher from the package manager instead of naming a class, so the test follows
 * whatever the manifest declares. describe() gathers the visible text, the decor view is drawn
 * into a bitmap its own size, and the test passes if the text includes the login button's label.
 */
package com.dranovia.cougarhookups;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: opens the manifest's launcher activity as the app would, prints what its first
 * screen shows and saves it as target/launch.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp extends AppTest {

    @Test
    public void launcherShowsTheLoginScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity first = Robolectric.buildActivity(launcher, launch).setup().get();
        waitUntil(() -> true);

        View screen = first.getWindow().getDecorView();
        StringBuilder shown = new StringBuilder();
        describe(screen, shown);
        System.out.println("First screen (" + launcher.getSimpleName() + "):\n" + shown);
        // The NATIVE graphics mode set on the class makes draw() produce real pixels in the
        // bitmap.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(shown.toString().contains(first.getString(R.string.com_parse_ui_parse_login_button_label)));
    }

    /**
     * Walks the tree depth first and skips any view that is not VISIBLE, along with its whole
     * subtree. Edit fields print as [hint: text] even when empty; other TextViews print only when
     * they have text.
     */
    private static void describe(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            out.append("[").append(((EditText) view).getHint()).append(": ").append(((EditText) view).getText()).append("]\n");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
