/*
 * An AsyncTask tied to the application whose background step does nothing and returns null.
 */
package com.ixvozo.libzen;

import android.os.AsyncTask;

class AppInitTask extends AsyncTask<Void, Void, Void> {
    final AVGZenApplication app;

    AppInitTask(AVGZenApplication app) {
        super();
        this.app = app;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return null;
    }
}
