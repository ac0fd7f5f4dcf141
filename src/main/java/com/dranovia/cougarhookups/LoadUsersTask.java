/*
 * Runs SwipeFragment.queryUsers on an AsyncTask worker thread, keeping its blocking fetch off the
 * main thread. The returned string goes to onQueryDone, which does nothing, and onPreExecute is
 * empty too.
 */
package com.dranovia.cougarhookups;

import android.os.AsyncTask;

class LoadUsersTask extends AsyncTask<Void, Void, String> {

    final SwipeFragment fragment;

    LoadUsersTask(final SwipeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPreExecute() {
    }

    protected String runQuery(Void... args) {
        fragment.queryUsers();
        return "You are at PostExecute";
    }

    protected void onQueryDone(String result) {
    }

    @Override
    protected String doInBackground(Void... args) {
        return runQuery(args);
    }

    @Override
    protected void onPostExecute(String result) {
        onQueryDone(result);
    }
}
