/*
 * Service subclass whose override creates a new cache manager, passes it one object built from the
 * application, and returns it.
 */
package com.octo.android.robospice;

import android.app.Application;

/**
 * This service references Google-Api-Java-Client's Jackson library.
 *
 */
public class JacksonGoogleHttpClientSpiceService extends a_2 {

    @Override
    public com.octo.android.robospice.d.b_2 a(final Application app) throws com.octo.android.robospice.d.a.a_2 {
        // A fresh manager is created on every call, so separate calls share no instance.
        com.octo.android.robospice.d.b_2 cacheManager = new com.octo.android.robospice.d.b_2();
        cacheManager.a(new com.octo.android.robospice.d.c.a.a_2(app));
        return cacheManager;
    }

}
