/*
 * Holds the in-app billing service interface once Android connects it, and lets another thread
 * block until that happens. onServiceConnected stores the interface and wakes waiters, and
 * awaitConnection waits on the same lock; a disconnect clears the interface, so isConnected turns
 * false again.
 */
package com.ixvozo.billing.playstore;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

public class BillingServiceConnection implements ServiceConnection {

    private IInAppBillingService service = null;
    private final Object connectionLock = new Object();

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        this.service = IInAppBillingService.Stub.asInterface(service);
        synchronized (connectionLock) {
            connectionLock.notifyAll();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.service = null;
    }

    public boolean isConnected() {
        return service != null;
    }

    public IInAppBillingService getService() {
        return service;
    }

    public void awaitConnection() throws InterruptedException {
        synchronized (connectionLock) {
            // The loop checks again after every wake, so a spurious wakeup, or a notify that
            // leaves the service unset, just waits again.
            while (!isConnected()) {
                connectionLock.wait();
            }
        }
    }
}
