/*
 * Runnable that calls refresh(true) on each captured NavigationFragment, then on the fragment in
 * the dashboard placeholder when a fragment manager exists.
 */
package com.ixvozo.ui.general.navigation;

import com.ixvozo.ui.general.ViewIdResources;

import java.util.ArrayList;

class RefreshItemsTask implements Runnable {

    final NavigationController navigator;
    final ArrayList items;

    RefreshItemsTask(NavigationController drawer, ArrayList items) {
        this.navigator = drawer;
        this.items = items;
    }

    @Override
    public void run() {

        // Every element must be a NavigationFragment, or the loop throws ClassCastException.
        for (NavigationFragment item : (ArrayList<NavigationFragment>) items) {
            item.refresh(true);
        }
        if (navigator.fragmentManager != null) {
            NavigationFragment dashboardItem = (NavigationFragment) navigator.fragmentManager.findFragmentById(ViewIdResources.dashboardPlaceHolder);
            // An empty placeholder means nothing beyond the list is refreshed.
            if (dashboardItem != null) {
                dashboardItem.refresh(true);
            }
        }
    }
}
