/*
 * Runnable that defers a call to NavigationController.applyItems with the captured items and
 * state, passing the inverse of the animate flag as the third argument.
 */
package com.ixvozo.ui.general.navigation;

import android.os.Bundle;

import java.util.ArrayList;

class ApplyStateTask implements Runnable {

    final NavigationController navigator;
    final ArrayList items;
    final Bundle state;
    final boolean animate;

    ApplyStateTask(NavigationController drawer, ArrayList items, Bundle state, boolean animate) {
        this.navigator = drawer;
        this.items = items;
        this.state = state;
        this.animate = animate;
    }

    @Override
    public void run() {
        navigator.applyItems(items, state, !animate);
    }
}
