package com.ixvozo.billing.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.ixvozo.billing.StoreType;
import com.ixvozo.toolkit.EventReporter;
import com.ixvozo.toolkit.logging.Logger;

/**
 * Helper class for recording the purchase of the product.
 */
public class PurchaseRecorder
{
	private Context	context;

	/**
	 * Constructs a PurchaseRecorder instance with a given context.
	 * 
	 * @param context
	 */
	public PurchaseRecorder(Context context) {
		this.context = context;
	}
	/**
	 * Reports the new license key, marks the product as purchased and optionally stores the market type.
	 * @param licenseKey The license Key for this product.
	 * @param marketType {@link StoreType} The store type that this product was purchased from (optional).
	 */
	public void recordPurchase(String licenseKey, StoreType marketType) {
		// The key is masked before logging; only the event bundle carries it unmasked.
		Logger.log(context, 26000, "d - BLC: 1 New "+Logger.mask(licenseKey));
			
		Bundle eventData = new Bundle();
		eventData.putString("__SAD",licenseKey);
		EventReporter.report(context, 5000, 5001, eventData);

		// access SharedPreferences and set the purchased flag accordingly
		context.getSharedPreferences("billing", 0).edit().putBoolean("purchased", true).commit();

		//check if we have new client preferences to save
		if (marketType != null) {
			TelephonyManager tMgr = null;
			String imsi = null;
			// A failed IMSI lookup is logged and swallowed, so the market symbol is still stored,
			// just without an IMSI.
			try 
			{
				tMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
				if ( tMgr != null ) 
				{
					imsi = tMgr.getSubscriberId();
				}	
			} 
			catch (Exception ex){
				Logger.error(ex);
			}
			// Only reached with a non-null store type; a null type leaves these preferences
			// unchanged.
			SharedPreferences sp = context.getSharedPreferences("sprtmxtrprmts", 0);
			SharedPreferences.Editor edtr = sp.edit();
			edtr.putString("market", String.valueOf(marketType.getSymbol()));
			// Without an IMSI, any "imsi" value saved earlier is left as it was.
			if (imsi != null) edtr.putString("imsi", imsi);
			edtr.commit();
		}
	}
}
