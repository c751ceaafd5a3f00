/*
 * Loads the application groups for the fragment's current device and category on a background
 * thread and hands them back to the fragment. doInBackground delegates to loadApps, which reads
 * the fragment's device and category fields, and onPostExecute delegates to showApps, which
 * forwards the list to onAppsLoaded only while the fragment is still added. A load error is logged
 * and yields an empty list instead of propagating.
 */
package com.ixvozo.libzen.activities.devices;

import android.os.AsyncTask;

import com.ixvozo.libzen.overview.DeviceOverview;
import com.ixvozo.libzen.state.ItemGroup;
import com.ixvozo.toolkit.logging.Logger;

import java.util.ArrayList;
import java.util.List;

    class AppListTask extends AsyncTask<Void, Void, List<ItemGroup>> {
        final DetailFragment detailFragment;

        AppListTask(DetailFragment detailFragment) {
            this.detailFragment = detailFragment;
        }

        @Override
        protected List<ItemGroup> doInBackground(Void... params) {
            return loadApps(params);
        }

        @Override
        protected void onPostExecute(List<ItemGroup> apps) {
            showApps(apps);
        }

        protected List<ItemGroup> loadApps(Void... params) {
            // Starts empty, so a missing device or category, or an exception from
            // getAppsForCategory, still returns an empty list that onAppsLoaded can addAll.
            List<ItemGroup> groups = new ArrayList<ItemGroup>();
            
            try {
                if (detailFragment.device != null && detailFragment.category != null) {
                    groups = DeviceOverview.getAppsForCategory(detailFragment.getActivity()
                                .getApplicationContext(), detailFragment.device, detailFragment.category);
                }
            } catch (Exception e) {
                Logger.error("GetAppListTask: " + e.getMessage());
            }
            
            return groups;
        }

        protected void showApps(List<ItemGroup> apps) {
            // The fragment may have been detached while the load ran; results are then dropped,
            // and unlike DeviceLoadTask the wait dialog is left alone.
            if (!detailFragment.isAdded()) {
                Logger.error("DetailFragment -> GetAppListTask: fragment not added.");
                return;
            }
            
            detailFragment.onAppsLoaded(apps);
        }
    }
