/*
 * Stand-in for Universal Image Loader's loading listener, under the short names the app's code
 * implements.
 */
package com.c.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

public interface a_2 {
    /** Started. */
    void a(String uri, View view);

    /** Failed. */
    void a(String uri, View view, com.c.a.b.a.b_2 reason);

    /** Done. */
    void a(String uri, View view, Bitmap bitmap);

    /** Cancelled. */
    void b(String uri, View view);
}
