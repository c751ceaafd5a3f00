/*
 * Receives the billing configuration fetched for one campaign and launches a purchase flow with
 * it, named by prefixing "OverlayID_" to the campaign id, for example OverlayID_42 for id 42.
 */
package com.ixvozo.libzen.campaigns;

import com.ixvozo.billing.app.BillingPurchaseFlow;
import com.ixvozo.billing.app.ConfigCallback;
import com.ixvozo.billing.integration.BillingConfiguration;

class PurchaseConfigCallback implements ConfigCallback {

    final CampaignNotifier outer;
    final Integer campaignId;

    PurchaseConfigCallback(final CampaignNotifier outer, final Integer campaignId) {
        this.outer = outer;
        this.campaignId = campaignId;
    }

    @Override
    public void onConfigLoaded(BillingConfiguration configuration) {
        String development = "OverlayID_";
        BillingPurchaseFlow currentPurchaseFlow = new BillingPurchaseFlow(outer.appContext, development+campaignId.toString());
        currentPurchaseFlow.launch(configuration);
    }
}
