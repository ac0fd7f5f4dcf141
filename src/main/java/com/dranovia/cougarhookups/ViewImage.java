/*
 * Activity that shows one image whose address arrives in the "url" intent extra. onCreate sets the
 * layout and toolbar, then initialises the ImageLoader singleton with its default configuration.
 * It starts an asynchronous load, handing this activity and a ProgressDialog to
 * ImageDownloadCallback. The toolbar's Up button acts like Back.
 */
package com.dranovia.cougarhookups;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class ViewImage extends android.support.v7.a.e {

    ImageView imageView;
    String imageUrl="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_image);

        imageView = (ImageView) findViewById(R.id.iii);
        setupToolbar();

        // The dialog is created but not shown here; it is passed to the download callback.
        final ProgressDialog dialog = new ProgressDialog(this);

        try {


            // A launch with no extras makes getExtras() return null; the catch below prints the
            // exception, and no load starts.
            imageUrl = getIntent().getExtras().getString("url");
            Log.d("", "url--" + imageUrl);
            ImageLoader imageLoader = ImageLoader.getInstance();

            imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
            imageLoader.loadImage(imageUrl, new ImageDownloadCallback(this,dialog));

        }catch(Exception e){
            e.printStackTrace();
        }



    }

    @Override
    public MenuInflater getMenuInflater() {
        return k().b();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            // Up behaves exactly like the Back key here.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupToolbar() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        h().a(14);
    }
}
