/*
 * Runnable that sets the controller's ready flag while holding its readyLock, so code synchronized
 * on the same lock sees the change.
 */
package com.ixvozo.ui.general.navigation;

class ReadyFlagTask implements Runnable {

    final NavigationController navigator;

    ReadyFlagTask(NavigationController drawer) {
        this.navigator = drawer;
    }

    @Override
    public void run() {
        synchronized (navigator.readyLock) {
            navigator.ready = true;
        }
    }
}
