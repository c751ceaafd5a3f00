/*
 * Forwards price, purchase-history and operator-support queries straight to Fortumo's MpUtils,
 * passing the context, service id and table through unchanged.
 */
package com.ixvozo.billing.fortumo;

import android.content.Context;

import java.util.List;

import mp.MpUtils;

/**
 * Thin wrapper around Fortumo's MpUtils.
 */
public class FortumoClient {
    public List fetchPriceData(Context context, String serviceId, String table) {
        return MpUtils.getFetchedPriceData(context, serviceId, table);
    }

    public List fetchPurchaseHistory(Context context, String serviceId, String table, int limit){
        return MpUtils.getPurchaseHistory(context, serviceId, table, limit);
    }

    /**
     * Whatever isSupportedOperator returns is dropped, so this method gives callers no result.
     */
    public void checkOperatorSupport(Context context, String serviceId, String table, long timeout) {
        MpUtils.isSupportedOperator(context, serviceId, table, timeout);
    }
}
