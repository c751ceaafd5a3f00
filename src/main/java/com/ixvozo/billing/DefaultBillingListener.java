package com.ixvozo.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvozo.billing.app.AvgBillingActivity;
import com.ixvozo.billing.app.PurchaseRecorder;
import com.ixvozo.billing.integration.ConfigurationSellable;
import com.ixvozo.billing.integration.PurchaseResult;
import com.ixvozo.toolkit.EventReporter;
import com.ixvozo.toolkit.analytics.Analytics;
import com.ixvozo.toolkit.analytics.TransactionItem;
import com.ixvozo.toolkit.logging.Logger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class DefaultBillingListener implements BillingListener {

	protected Context context;
	private String testGroup;

	public DefaultBillingListener(Context context) {
		this.context = context;
	}

	/**
	 * The tag wins if non-empty; otherwise the template's last path segment, e.g. "a/b/offer"
	 * gives "offer"; otherwise the template itself.
	 */
	private String resolveName(String analyticsTag, String urlTemplate){
		String result;
		
		if( TextUtils.isEmpty(analyticsTag) ){
			Uri uri = Uri.parse( urlTemplate );
			String lastPath = uri.getLastPathSegment();
			if( lastPath == null )
				result = urlTemplate;
			else result = lastPath;
		}
		else result = analyticsTag;
		
		return result;
	}
	
	@Override
	public void onPurchase(final BillingPurchase purchase) {
		Logger.trace();
		Logger.logEvent(context, 26000, "i - BOBI: 3 onPur");
		
		BillingPreferences prefs = new BillingPreferences(context);
		// Depends on the sellable saved by onPrePurchase; if there is none, the purchase is only
		// logged.
		ConfigurationSellable selectedSellable = prefs.loadSellable();
		String producerName = prefs.getOriginName();
		
		String urlTemplate = prefs.getUrlTemplate();
		String analyticsTag = prefs.getAnalyticsTag();

		if (selectedSellable != null) {
			
			AvgBillingActivity.logPurchaseEvent( context, 
					getTestGroup(),
					"purchase_ok", 
					resolveName(analyticsTag, urlTemplate) 
					+ "_" + selectedSellable.getSku(), 
					producerName , 0 );

			
			String eventName = selectedSellable.getStore().getName() + "_Payment_Accept_Buy";
			AvgBillingActivity.logEvent( context, "IAB", "tap", eventName , 0 );
			
			reportPurchase(purchase, selectedSellable);

			Logger.logEvent(context, 26000, "i - BOBI: 4 oPP: li " + Logger.sanitize(selectedSellable.getSku2()));

			// keep in cache the purchased sellable
			PurchaseRecorder recorder = new PurchaseRecorder(context.getApplicationContext());
			recorder.recordPurchase(selectedSellable.getSku2(), selectedSellable.getStore());
			// send broadcast event to notify about this purchased sellable
			Intent broadcastIntent = new Intent("purchased_subscription");
			broadcastIntent.putExtra("subscription item", selectedSellable.getTitle());
			// Restricts delivery to this app's own receivers.
			broadcastIntent.setPackage(context.getPackageName());
			context.sendBroadcast(broadcastIntent);
			
		} else {
			// should not throw an exception but it's not bad to protest a little bit
			Logger.log("Got null sellable. cannot change license");
			Logger.logEvent(context, 26000, "i - BOBI: 5 oPP: sel null");
		}
	}

	@Override
	public void onPrePurchase(BillingProduct iSellable) {
		Logger.logEvent(context, 26000, "i - BOBI: 1 onPrePur: " + ( (iSellable == null )? "null" : iSellable.getSku()));

		// Throws ClassCastException unless the product is a ConfigurationSellable.
		ConfigurationSellable sellable = (ConfigurationSellable)iSellable;
		
		BillingPreferences prefs = new BillingPreferences(context);
		prefs.saveSellable(sellable);
		
		SharedPreferences sharedPref = context.getApplicationContext().getSharedPreferences("billing", Context.MODE_PRIVATE);

		// A JSON object mapping each store symbol to an array of {"sku", "t"} items. It is only updated when
		// already non-empty, so an empty value stays empty.
		String preferedSellables = sharedPref.getString("sellables_by_store", "");
		
		if(!TextUtils.isEmpty(preferedSellables)) {
			// Any parse or write failure resets the whole value to "", which stops all later
			// updates.
			try {
				boolean changed = false;
				String sellableId = iSellable.getSku();
				JSONObject item = new JSONObject().put("sku", sellableId).put("t", iSellable.getPeriod().getSymbol());
				JSONObject obj = new JSONObject(preferedSellables);
				
				JSONArray array = obj.optJSONArray(String.valueOf(iSellable.getStore().getSymbol()));
				if(array != null) {
					int length = array.length();
					int i;
					for(i = 0; i < length; i++ ){
						if(array.optJSONObject(i) != null && sellableId.equals(array.optJSONObject(i).optString("sku"))) {
							break;
						}
					}
					//we check if iterator broke from the loop because it found the sellableId in the array
					//or because it reach the end of the array
					if(i == length) {
						//only if the sellableId isnt' in the array we add it
						array.put(item);
						// The sku is appended only when absent, so the array holds no duplicates.
						changed = true;
					}
		
					
				}else {
					//we don't have any store symbol in our array so we add it and write the sellableId
					obj.put(String.valueOf(iSellable.getStore().getSymbol()), new JSONArray().put(item));
					Logger.logEvent(context, 26000, "i - BOBI: 2 onPrePur: " + obj.toString());

					changed = true;
				}
				if(changed) {
					// we succeeded in adding a the sellable id so we save it in the shared prefs
					sharedPref.edit().putString("sellables_by_store", obj.toString()).commit();
				}
				
			} catch (Exception e) {
				// error getting sellables_by_store value so we remove them.
				sharedPref.edit().putString("sellables_by_store", "").commit();				
			}
			
		}
	}

	@Override
	public void onUpgrade(PurchaseResult purchaseProduct) {
		Bundle report = new Bundle();
		report.putInt("REPORT_UPGRADE_PROCESS_SOURCE", 1);
		// purchaseProduct is not used; only the upgrade source 1 is reported.
		EventReporter.report(context, 27000, 5, report);
	}


	@Override
	public void onDismiss(BillingPurchase purchase) {
		Logger.trace();
		// Finishes only when the listener was built with an Activity.
		if(context != null && context instanceof Activity) {
			Activity act = (Activity) context;
			act.finish();
		}
	}

	/**
	 * The price is parsed from the currency text: the first comma becomes a dot and the first
	 * number is taken, e.g. "€1,99" gives 1.99. With no number, group() throws and the price stays
	 * 0.
	 */
	protected void reportPurchase(BillingPurchase purchase, BillingProduct selectedProduct) {
		double price  = 0L;
		String currency  = selectedProduct.getCurrency();

		if(!TextUtils.isEmpty(currency)) {
			try {
				String tmpPrice = currency.replaceAll(Pattern.quote(","), ".");

				// detect the price without currency sign even if it's before the number:
				Pattern pattern = Pattern.compile("[-+]?[0-9]*\\.?[0-9]+");
				Matcher matcher = pattern.matcher(tmpPrice);
				matcher.find();

				String priceStr = matcher.group();

				if(!TextUtils.isEmpty(priceStr)) {
					price = Double.parseDouble(priceStr);	
				}



			} catch (Exception e) {
				Logger.logException(e);
				price  = 0L;
			}
		}
		Logger.log("price double: " + price);
		TransactionItem item = new TransactionItem(
				purchase.getName(), 
				selectedProduct.getTitle(), 
				price, 
				1L, 
				"Upgrade");

		// Tax and shipping are always 0.0 and the currency code is always "USD"; getProductId
		// serves as the transaction id.
		Analytics.reportTransaction(context, purchase.getProductId(), price, "In-app Upgrade", 0.0, 0.0 , "USD", item);
		
	}

	public void setTestGroup(String testGroup) {
		this.testGroup = testGroup;
		
	}

	public String getTestGroup() {
		return this.testGroup ;
		
	}
	
}
