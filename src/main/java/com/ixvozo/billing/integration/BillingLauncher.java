package com.ixvozo.billing.integration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixvozo.billing.BillingActivity;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.marketing.MarketingScreen;
import com.ixvozo.ui.general.activities.BaseLandingActivity;

/**
 * Launcher for billing. Verifies the conditions and billing launch settings and launches a billing
 * screen.
 * 
 */
public class BillingLauncher {
    private Context context;
    private String cameFrom;
    private Class<? extends BillingActivity> activityClass;
    private boolean directBilling;
    private String testGroup;

    public BillingLauncher(Context context, String cameFrom, Class<? extends BillingActivity> activityClass, boolean directBilling, String testGroup) {
        this.context = context;
        this.cameFrom = cameFrom;
        this.activityClass = activityClass;
        this.directBilling = directBilling;
        this.testGroup = testGroup;
    }

    /**
     * Launch billing.
     * 
     * @param configuration
     */
    public void launch(BillingConfiguration configuration) {
        if(configuration == null || !configuration.isEnabled()) {
            showMarketing();
        } else {
        	// flag that billing is being launched
        	BaseLandingActivity.billingLaunched = true;
            startBillingActivity(configuration);
        }
    }

    public String getCameFrom() {
        return cameFrom;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Launches the configured billing activity.
     * 
     * @param configuration
     */
    protected void startBillingActivity(BillingConfiguration configuration) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra("BILLING_CONFIGURATION", configuration);
        intent.putExtra("CAME_FROM", cameFrom);
        intent.putExtra("IS_DIRECT_BILLING", directBilling);
        intent.putExtra("TEST_GROUP_BILLING", testGroup);
        
        // If starting from an activity, make sure the result is returned to it
        if(context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 6457);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        Logger.debug("Starting activity: " + activityClass.getName());
    }

    /**
     * Shows the marketing screen for the upgrade product.
     */
    protected void showMarketing() {
    	MarketingScreen.show(this.context);
    }

	public String getTestGroup() {
		return testGroup;
	}
}
