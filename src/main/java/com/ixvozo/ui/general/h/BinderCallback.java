/*
 * Single-method callback through which an IBinder is handed to the implementer.
 */
package com.ixvozo.ui.general.h;

import android.os.IBinder;

public interface BinderCallback {
    void onBinderConnected(IBinder binder);
}
