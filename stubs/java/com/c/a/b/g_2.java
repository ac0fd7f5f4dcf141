/*
 * Stand-in for Universal Image Loader's ImageLoader, under the short name the app's code calls;
 * it hands each call to the real library.
 */
package com.c.a.b;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class g_2 {
    private static final g_2 instance = new g_2();

    /** The loader. */
    public static g_2 a() {
        return instance;
    }

    /** Initialises the loader with a configuration. */
    public void a(h configuration) {
        ImageLoader.getInstance().init(configuration.configuration);
    }

    /** Loads an image into the view. */
    public void a(String uri, ImageView view) {
        ImageLoader.getInstance().displayImage(uri, view);
    }

    /** Loads an image and reports to the listener. */
    public void a(String uri, final com.c.a.b.f.a_2 listener) {
        ImageLoader.getInstance().loadImage(uri, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                listener.a(imageUri, view);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                listener.a(imageUri, view, new com.c.a.b.a.b_2());
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                listener.a(imageUri, view, loadedImage);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                listener.b(imageUri, view);
            }
        });
    }
}
