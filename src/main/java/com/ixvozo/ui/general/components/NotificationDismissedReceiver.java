package com.ixvozo.ui.general.components;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixvozo.toolkit.EventReporter;
import com.ixvozo.toolkit.ads.ocm.OcmErrorCode;
import com.ixvozo.toolkit.ads.ocm.OcmErrorStage;
import com.ixvozo.toolkit.ads.ocm.OverlayCampaignManager;
import com.ixvozo.toolkit.license.OcmCampaign;
import com.ixvozo.toolkit.logging.Logger;

/**
 * Handles the broadcast sent when a notification is dismissed. For a campaign notification that
 * carries its campaign, it reports the dismissal.
 */
public class NotificationDismissedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing ID reads as -1, which never matches 2003, so such intents are only logged.
        int notificationID = intent.getIntExtra("extra_notification_id", -1);
        Logger.debug("Notification dismissed. Notification ID=" + notificationID);

        if (notificationID == 2003 && intent.hasExtra("campaign")) {
            OcmCampaign campaign = (OcmCampaign) intent.getSerializableExtra("campaign");

            // Only campaigns flagged isDdeEvent are reported. An event with the campaign ID is
            // sent when hcyc_cc is positive, and a NOTIFICATION_DISMISSED error at the
            // NOTIFICATION stage is recorded either way.
            if (campaign.isDdeEvent) {
                if (campaign.hcyc_cc != null && campaign.hcyc_cc > 0) {
                    Bundle extras = new Bundle();
                    extras.putInt("CAMPAIGN_ID", campaign.id);
                    EventReporter.sendEvent(context, 27000, 8, extras);
                }
                OverlayCampaignManager.reportCampaignError(context, campaign, OcmErrorStage.NOTIFICATION, OcmErrorCode.NOTIFICATION_DISMISSED);
            }

        }
    }
}
