/*
 * Supplies the plugin set for the toolkit service. initPlugins registers nine plugins in a fixed
 * order, drawing on the given config store, the service's handler and listener, and its
 * application context. A GcmManager already held in plugins is looked up first and handed to both
 * the admin action handler and the Zen feature.
 */
package com.ixvozo.libzen.services;

import com.ixvozo.billing.app.BillingPlugin;
import com.ixvozo.libzen.about.AboutZenInfoProvider;
import com.ixvozo.libzen.campaigns.AdminActionHandler;
import com.ixvozo.libzen.campaigns.CampaignNotifier;
import com.ixvozo.libzen.report.ZENReportBuilder;
import com.ixvozo.toolkit.ToolkitService;
import com.ixvozo.toolkit.ads.AdsBridge;
import com.ixvozo.toolkit.config.ConfigStore;
import com.ixvozo.toolkit.gcm.GcmManager;
import com.ixvozo.toolkit.license.LicenseInfo;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.plugin.ToolkitPlugin;
import com.ixvozo.toolkit.tracking.TrackingMode;
import com.ixvozo.toolkit.tracking.TrackingPlugin;
import com.ixvozo.toolkit.zen.ZenFeature;
import com.ixvozo.ui.general.i.DrawerModule;
import com.ixvozo.ui.general.rateus.RateUsFeature;

public class AVGZenService extends ToolkitService {


    @Override
    protected void initPlugins(LicenseInfo licenseInfo, ConfigStore configStore) {
        Logger.trace();
        // The value stored under key 24000 is cast to GcmManager, and that one instance is passed
        // to the two plugins registered next.
        GcmManager gcmManager = (GcmManager) plugins.get(24000);
        registerPlugin(new AdminActionHandler(AVGZenService.this, gcmManager));
        registerPlugin(new ZenFeature(AVGZenService.this, new ZENReportBuilder(), new AboutZenInfoProvider(), gcmManager, configStore));
        registerPlugin(new DrawerModule(getApplicationContext(), serviceHandler));
        registerPlugin(new TrackingPlugin(this, "YOUR_API_KEY", "4003", TrackingMode.Complete));
        registerPlugin(new BillingPlugin(this, configStore));
        registerPlugin(new ToolkitPlugin());
        registerPlugin(new RateUsFeature(this, serviceHandler));
        registerPlugin(new CampaignNotifier(this, serviceListener));
        registerPlugin(new AdsBridge(this));
    }
}
