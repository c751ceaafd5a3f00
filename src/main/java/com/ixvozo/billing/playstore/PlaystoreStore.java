/*
 * Talks to the Play Store in-app billing service at API version 3. The constructor binds to the
 * service, blocks until it is connected and checks that subscriptions are supported. After that,
 * queryInventory, queryProducts and launchPurchase each require the shared connection to still be
 * up. Inventory merges subscriptions with in-app purchases, consumes managed purchases whose day
 * limit from the developer payload has passed, and attaches billing modes from the caller's
 * params. Purchases launch with a payload carrying a random token and that day limit, and dispose
 * unbinds the service.
 */
package com.ixvozo.billing.playstore;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;
import com.ixvozo.billing.BillingActivity;
import com.ixvozo.billing.BillingClient;
import com.ixvozo.billing.BillingPeriod;
import com.ixvozo.billing.BillingProduct;
import com.ixvozo.billing.BillingPurchase;
import com.ixvozo.billing.app.BillingParams;
import com.ixvozo.billing.error.BillingException;
import com.ixvozo.billing.error.StoreNotConnectedException;
import com.ixvozo.billing.error.StoreNotSupportedException;
import com.ixvozo.toolkit.logging.Logger;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PlaystoreStore implements BillingClient<BillingActivity> {

    private Context context;
    /**
     * Shared by every call. Its service is null after a disconnect.
     */
    private BillingServiceConnection connection;

    public PlaystoreStore(Context context) throws BillingException {
        this.context = context;
        PackageManager pm = context.getPackageManager();

        // The explicit package limits the bind to the Play Store's billing service. An empty query
        // result means no such service is installed.
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");

        if (pm.queryIntentServices(serviceIntent, 0).isEmpty()) {

            Logger.log(context.getApplicationContext(), 26000,
                    "g - GS: 27/1/2016 (1)  exc: play services not present");
            throw new StoreNotSupportedException("play services not present");
        }

        connection = new BillingServiceConnection();
        // When bindService returns false, no connection will arrive and awaitConnection would wait
        // forever, so the failure is thrown here instead.
        if (!context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE)) {
            Logger.log(context.getApplicationContext(), 26000,
                    "g - GS: 27/1/2016 (2)  exc: unable to bind to play services");
            throw new StoreNotConnectedException("unable to bind to play services");
        }
        try {
            // Blocks the calling thread until onServiceConnected fires. The getService call below
            // relies on this.
            connection.awaitConnection();
        } catch (InterruptedException e) {
            Logger.log(context.getApplicationContext(), 26000,
                    "g - GS: 27/1/2016 (3)  exc: service connection interrupted");
            throw new BillingException("service connection interrupted");
        }
        try {
            // Any nonzero response means subscriptions at API 3 are unavailable for this package,
            // and construction fails.
            int response = connection.getService().isBillingSupported(3, context.getPackageName(),
                    "subs");
            if (response != 0){
                Logger.log(context.getApplicationContext(), 26000,
                        "g - GS: 27/1/2016 (4)  exc: store is not supported");
                throw new StoreNotSupportedException("store is not supported");
            }
                
        } catch (RemoteException e) {
            Logger.log(context.getApplicationContext(), 26000,
                    "g - GS: 27/1/2016 (5)  exc: remote exception");
            throw new BillingException(e);
        }

    }

    @Override
    public List<BillingPurchase> queryInventory(BillingParams... details)
            throws BillingException {
        // Checked first because a disconnect clears the service, and every call below goes through
        // it.
        if (!connection.isConnected()) {
            Logger.log(context.getApplicationContext(), 26000,
                    "g - GS: 1  exc");
            throw new StoreNotConnectedException("store is not connected");
        }
           
        try {
            IInAppBillingService service = connection.getService();
            ArrayList<BillingPurchase> products = new ArrayList<>();

            // Subscriptions are added before in-app purchases, so the list keeps that order. Any
            // failure in either step, including JSON or remote errors, is wrapped in a
            // BillingException.
            collectSubscriptions(service, products);
            collectInAppPurchases(context, service, products);
            applyCycles(products, details);

            return products;
        } catch (Exception e) {
            Logger.log(context.getApplicationContext(), 26000,
                    "g - GS: 2  exc");
            throw new BillingException(e);
        }
    }

	/**
	 * Compares each purchase's product id (getName) with the params' product ids and sets the
	 * first matching billing mode. Purchases with no match get no cycle set.
	 */
	private void applyCycles(ArrayList<BillingPurchase> products, BillingParams[] details) {
		for (BillingPurchase product : products) {
			for (BillingParams detail : details) {
			    if (product.getName().equals(detail.getProductId())) {
			        product.setCycle(detail.getBillingMode());
			        break;
			    }
			}	        
		}
	}

    /**
     * Pages through in-app purchases: each call passes the previous continuation token, and the
     * loop ends when a response holds none. Purchases whose payload is not a JSON object are
     * skipped, expired ones are consumed, and the rest are added with their day limit.
     */
    static void collectInAppPurchases(Context context, IInAppBillingService service,
                                      ArrayList<BillingPurchase> products) throws RemoteException, JSONException {
        String continueToken = null;
        do {
            Bundle response = service.getPurchases(3,
                    context.getPackageName(), "inapp", continueToken);

            continueToken = response
                    .getString("INAPP_CONTINUATION_TOKEN");

            List<String> ls = response
                    .getStringArrayList("INAPP_PURCHASE_DATA_LIST");

            Logger.log(context.getApplicationContext(), 26000,
                    "g - GS: 5mp" + "  ls " + ((ls == null)?"null":(ls.size())));

            for (String purchaseData : ls) {
                JSONObject jo = new JSONObject(purchaseData);
                // optString returns a string even when the key is absent, so every purchase
                // reaches the payload parse below.
                String developerPayload = jo.optString("developerPayload");
                JSONObject devPayloadObject;
                try {
                    devPayloadObject = new JSONObject(developerPayload);
                } catch (JSONException e) {
                    // no payload of this app's purchase flow: skipped, the other purchases still count
                    Logger.log("purchase without a developer payload skipped: " + jo.optString("productId"));
                    continue;
                }
                // A payload without expt gives -1.
                int expiredPeriod = devPayloadObject.optInt("expt",-1);

                // expired managed purchases are consumed and skipped
                if(isExpired(expiredPeriod, jo.getLong("purchaseTime")))
                {
                    Logger.log("managed product purchase is expired!");
                    // Response 0 means success. Whether or not consumption succeeds, the purchase
                    // is left out of the result.
                    if(service.consumePurchase(3, context.getPackageName(), jo.getString("purchaseToken")) == 0)
                            Logger.log("consumePurchase succeeded, will not appear in the getPurchases list");
                    continue;
                }

                // Unlike subscriptions, in-app purchases keep the payload's day limit.
                BillingPurchase product = new PlaystorePurchase(
                        jo.optString("orderId", "0"), jo.getString("productId"), jo.getString("purchaseToken"),
                        jo.getLong("purchaseTime"), jo.getInt("purchaseState"),
                        expiredPeriod);
                Logger.log(context.getApplicationContext(), 26000,
                        "g - GS: 6 " + product.toString());
                products.add(product);
            }
        } while (continueToken != null);
    }

    /**
     * Pages through subscriptions the same way and skips entries that are not valid JSON. These
     * purchases get no expiry check and an expiredPeriod of -1.
     */
    private void collectSubscriptions(IInAppBillingService service, ArrayList<BillingPurchase> products) throws RemoteException, JSONException {
        String continueToken = null;
        JSONObject jo;
        BillingPurchase product;
        do {
            Bundle response = service.getPurchases(3,
                    context.getPackageName(), "subs", continueToken);
            continueToken = response
                    .getString("INAPP_CONTINUATION_TOKEN");

            List<String> ls = response
                    .getStringArrayList("INAPP_PURCHASE_DATA_LIST");

            Logger.log(context.getApplicationContext(), 26000,
                    "g - GS: 4" + "  ls " + ((ls == null)?"null":(ls.size())));

            for (String purchaseData : ls) {
           		jo = parseOrderJson(purchaseData, ls);
            	if (jo != null) {
	                product = new PlaystorePurchase(
	                		jo.optString("orderId", "0"), jo.getString("productId"), jo.getString("purchaseToken"), jo.getLong("purchaseTime"), jo.getInt("purchaseState"));
	                Logger.log(context.getApplicationContext(), 26000,
	                        "g - GS: 3 " + product.toString());
                products.add(product);
                    }
            	
            }
        } while (continueToken != null);
    }

    /**
     * Returns null instead of throwing, so one malformed entry does not abort the page. The list
     * is passed in only so its size can be logged.
     */
    private JSONObject parseOrderJson(String purchaseData, List<String> ls) {
    	JSONObject jo = null;
        try {
            jo = new JSONObject(purchaseData);
        } catch (JSONException e) {
            Logger.log(context.getApplicationContext(), 26000,
            		"g - GS: 7 - bad json object - continue" + ", json: " + purchaseData + " size of list: " + ls.size());
        }
		return jo;
	}

    // expiredPeriod is given in days
    static boolean isExpired(int expiredPeriod, long transactionTime) {
		Logger.log("transactionTime= "+transactionTime+", expiredPeriod= "+expiredPeriod+", sumInMili="+(transactionTime+(long)expiredPeriod*86400000L)+", now= "+System.currentTimeMillis());
        // The long cast keeps the day product from overflowing int: 30 days is 2,592,000,000 ms,
        // which is past Integer.MAX_VALUE. With purchaseTime T and 30 days, the purchase expires
        // once now passes T + 2,592,000,000. With the default -1, the limit is T - 86,400,000, so
        // the purchase counts as expired unless T is at least a day ahead of now.
        return transactionTime+(long)expiredPeriod*86400000L < System.currentTimeMillis();
	}

	@Override
    public List<BillingProduct> queryProducts(String... productId)
            throws BillingException {
        // Unlike queryInventory, this check throws without logging.
        if (!connection.isConnected())
            throw new StoreNotConnectedException("store is not connected");
        try {
            IInAppBillingService service = connection.getService();
            // The same id list is sent for both types and the answers are merged, subscriptions
            // first. A null list from either type is skipped.
            List<String> subsDetails = fetchDetails(service, productId, "subs");
            List<String> inappDetails = fetchDetails(service, productId, "inapp");
            List<String> details = new ArrayList<String>();

            if (subsDetails != null) {
                for (String detail : subsDetails)
                    details.add(detail);
            }

            if (inappDetails != null) {
                for (String detail : inappDetails)
                    details.add(detail);
            }

            ArrayList<BillingProduct> products = new ArrayList<BillingProduct>(
                    details.size());
            JSONObject jo;
            BillingProduct product;
            for (String detail : details) {
                Logger.log("billing - GoogleStore response item: " + detail);
                jo = new JSONObject(detail);
                // Each detail must hold productId, price, title and description, or JSONException
                // is thrown; the catch below wraps it in a BillingException.
                product = new StoreSellable(jo.getString("productId"),
                        jo.getString("price"), jo.getString("title"),
                        jo.getString("description"));
                products.add(product);
            }
            Logger.log("Receive from store: " + products.toString());

            return products;
        } catch (Exception e) {
            throw new BillingException(e);
        }
    }

    private List<String> fetchDetails(IInAppBillingService service, String[] productId,
                                      String type) throws RemoteException {
        Bundle query = new Bundle();
        // The ids are copied into an ArrayList because putStringArrayList takes that type.
        query.putStringArrayList("ITEM_ID_LIST", new ArrayList<>(Arrays.asList(productId)));
        Bundle response = service.getSkuDetails(3,
                context.getPackageName(), type, query);

        // May be null, which queryProducts handles.
        return response.getStringArrayList("DETAILS_LIST");
    }

    @Override
    public void launchPurchase(BillingProduct sellable, BillingActivity host)
            throws BillingException {
        Logger.log("Google buy: sellable_id= " + sellable.getSku() + ", billingCycle= " + sellable.getPeriod());

        if (!connection.isConnected()) {
            throw new StoreNotConnectedException("store is not connected");
        }

        final IInAppBillingService service = connection.getService();

        try {
            // A fresh payload is built for every launch, so each purchase carries a new random
            // token.
            String billingType = getBillingType(sellable);
            Bundle buyIntentBundle = service.getBuyIntent(3, context
                    .getPackageName(), sellable.getSku(), billingType, buildDeveloperPayload(sellable));

            PendingIntent pendingIntent = buyIntentBundle
                    .getParcelable("BUY_INTENT");

            // Request code 1001 is the value PlaystoreAdapter.getRequestCode returns. A missing
            // BUY_INTENT leaves pendingIntent null, and the resulting NullPointerException is
            // wrapped like any other failure.
            host.startIntentSenderForResult(
                    pendingIntent.getIntentSender(), 1001, new Intent(), 0,
                    0, 0);

        } catch (Exception e) {
            throw new BillingException(e);
        }
    }

    private String getBillingType(BillingProduct sellable) {
        // Only ONE_TIME maps to inapp. Every other period, including the null that StoreSellable
        // returns, maps to subs.
        return sellable.getPeriod() == BillingPeriod.ONE_TIME ? "inapp" : "subs";
    }

    @Override
    public void dispose() {
        // Skips unbinding once the service has disconnected.
        if (connection.isConnected())
            context.unbindService(connection);
    }

    /**
     * Builds the JSON payload that collectInAppPurchases later reads back: pver 1, the random
     * token as rnd, and expt, which is the product's getVersion used as a day limit, or -1 when
     * that is null.
     */
    static String buildDeveloperPayload(BillingProduct sellable) throws BillingException
    {
        // random 128-bit token for the payload
        String uuid = new BigInteger(128, new SecureRandom()).toString(32);
        // The token is non-negative and below 2^128, so its base-32 text has at most 26
        // characters.
        JSONObject payload = new JSONObject();
        int expirePeriod = sellable.getVersion() == null ?  -1: sellable.getVersion();
        try {
            payload.put("pver",1);
            payload.put("rnd",uuid);
            payload.put("expt",expirePeriod);
        } catch (JSONException e) {
            Logger.logException(e);
            throw new BillingException(e);
        }

        return payload.toString();
    }
}
