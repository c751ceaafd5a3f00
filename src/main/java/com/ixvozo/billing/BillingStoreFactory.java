/*
 * Builds the billing client for a requested store type and refuses stores that the running Android
 * version cannot support.
 */
package com.ixvozo.billing;

import android.content.Context;
import android.os.Build;

import com.ixvozo.billing.error.BillingException;
import com.ixvozo.billing.error.StoreUnavailableException;
import com.ixvozo.billing.fortumo.FortumoStore;
import com.ixvozo.billing.playstore.PlaystoreStore;
import com.ixvozo.toolkit.logging.Logger;

public class BillingStoreFactory {

    protected BillingStoreFactory() {

    }

    public BillingClient<? extends BillingListener> createClient(Context context, StoreType type) throws BillingException{
        // A null type, or an SDK level below the store's minimum (8 for GOOGLE, 10 for FORTUMO),
        // fails before the switch.
        if (type == null || Build.VERSION.SDK_INT < type.getMinSdkVersion()){
            throw new StoreUnavailableException("no available store");
        }

        switch (type){
            case GOOGLE:
                Logger.log(context, 26000, "a - SF: 1g");
                return new PlaystoreStore(context);
            case FORTUMO:
                Logger.log(context, 26000, "a - SF: 2f");
                return new FortumoStore(context);
        }

        // Reached only for a constant that has no case above; the compiler requires a path after
        // the switch.
        throw new StoreUnavailableException("no available store");
    }
}
