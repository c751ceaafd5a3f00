package com.ixvozo.billing;

import android.content.Intent;
import android.os.Bundle;

import com.ixvozo.billing.integration.BillingConfiguration;
import com.ixvozo.billing.integration.ConfigurationSellable;
import com.ixvozo.billing.integration.DefaultStoreFactory;
import com.ixvozo.billing.integration.StoreFactory;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.general.activities.BaseActivity;

/**
 * This class is meant to be a base for real billing related activities
 * It might be delegating calls from the store-library to the real implementation class
 * 
 */
public abstract class BillingActivity extends BaseActivity implements BillingListener {

	// test group id (optional)
	private String testGroup = null;
	protected BillingListener delegate;
	protected StoreFactory purchaseHandler;
	protected BillingPreferences prefs;
	private BillingConfiguration billingConfiguration;
	private String cameFrom;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent startIntent = getIntent();
		this.testGroup = startIntent.getStringExtra("TEST_GROUP_BILLING");
		// Must run after testGroup is read, so the default delegate receives the test group rather
		// than null.
		this.delegate = createDelegate();
		this.prefs = new BillingPreferences(this);
		// Null when the extra is absent; that null is passed on to saveOriginName.
		cameFrom = startIntent.getStringExtra("CAME_FROM");
		billingConfiguration = startIntent.getParcelableExtra("BILLING_CONFIGURATION");
		
		// save the name of the screen that was used to open the payment screen
		prefs.saveOriginName(cameFrom);
	}

	/**
	 * 
	 * @return studyGroup id for analytics
	 */
	public String getTestGroup() {
		return testGroup;
	}

	/**
	 * 
	 * @return Source name
	 */
	public final String getCameFrom() {
		return cameFrom;
	}

	
	/**
	 * 
	 * @return an instance of {@link BillingListener} that will be used for simple Context specific billing tasks.
	 */
	protected BillingListener createDelegate() {
		DefaultBillingListener delegate = new DefaultBillingListener(this);
		delegate.setTestGroup(testGroup);
		return delegate; 
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// extract the current sellable from the sellable handler
		Logger.trace();
		Logger.log("requestCode: " +requestCode + " resultCode: " +resultCode + " data: " +data );
		
		// Created lazily, so a subclass may assign its own factory before any result arrives.
		if(purchaseHandler == null) {
			purchaseHandler = new DefaultStoreFactory(this);
		}
		
		Logger.log("load confg sellable");
		ConfigurationSellable currentSellable = prefs.loadSellable();

		Logger.log("currentSellable: " +  currentSellable);
		Logger.logEvent(this, 26000, "j - BA: 1 oar: cursel: " + ( (currentSellable == null )? "null" : currentSellable.getSku()));
		
		// The saved sellable chooses which store handles the result; without one, nothing can
		// handle it, so the screen closes.
		if(currentSellable != null) {
			purchaseHandler
				.createStore(currentSellable.getStore(), this)
				.onActivityResult(requestCode, resultCode, data, currentSellable);
		} else {
			finish();
		}

		// super is called in both branches, after the store has handled the result.
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onPrePurchase(BillingProduct sellable) {
		// The delegate may be null if a subclass's createDelegate returns null.
		if( delegate != null ) { delegate.onPrePurchase(sellable); }
	}

}
