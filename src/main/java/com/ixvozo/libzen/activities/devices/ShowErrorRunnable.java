/*
 * Wraps DetailFragment.showDeviceError as a Runnable so refreshHeader can post it to the
 * fragment's view when no device was loaded.
 */
package com.ixvozo.libzen.activities.devices;

    class ShowErrorRunnable implements Runnable {
        final DetailFragment detailFragment;

        ShowErrorRunnable(DetailFragment detailFragment) {
            this.detailFragment = detailFragment;
        }

        @Override
        public void run() {
            detailFragment.showDeviceError();
        }
    }
