/*
 * Loads the fragment's device and its application groups in the background: doInBackground calls
 * DetailFragment.loadApps, which also sets the fragment's device field, and onPostExecute passes
 * the groups to onAppsLoaded. If the fragment is no longer added when the load ends, it only logs
 * and dismisses the wait dialog that onStart opened.
 */
package com.ixvozo.libzen.activities.devices;

import android.os.AsyncTask;

import com.ixvozo.libzen.state.ItemGroup;
import com.ixvozo.toolkit.logging.Logger;

import java.util.List;

    class DeviceLoadTask extends AsyncTask<Void, Void, List<ItemGroup>> {
        final DetailFragment detailFragment;

        DeviceLoadTask(DetailFragment detailFragment) {
            this.detailFragment = detailFragment;
        }

        @Override
        protected List<ItemGroup> doInBackground(Void... params) {
            return loadDevice(params);
        }

        @Override
        protected void onPostExecute(List<ItemGroup> apps) {
            showDevice(apps);
        }

        protected List<ItemGroup> loadDevice(Void... params) {
            return detailFragment.loadApps();
        }

        protected void showDevice(List<ItemGroup> apps) {
            if (!detailFragment.isAdded()) {
                Logger.error("DetailFragment -> LoadDetailDeviceTask: fragment not added.");

                // onAppsLoaded normally dismisses the wait dialog; since it is skipped here, the
                // dialog must be dismissed directly.
                detailFragment.dismissWaitDialog();

                return;
            }
            
            detailFragment.onAppsLoaded(apps);
        }
    }
