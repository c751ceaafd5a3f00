package com.ixvozo.billing.fortumo;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.ixvozo.billing.BillingActivity;
import com.ixvozo.billing.BillingClient;
import com.ixvozo.billing.BillingProduct;
import com.ixvozo.billing.BillingPurchase;
import com.ixvozo.billing.DrawableIds;
import com.ixvozo.billing.app.BillingParams;
import com.ixvozo.billing.error.BillingException;
import com.ixvozo.toolkit.license.LicenseManager;
import com.ixvozo.toolkit.logging.Logger;

import java.util.ArrayList;
import java.util.List;

import mp.MpUtils;
import mp.PaymentRequest;
import mp.PaymentResponse;

/**
 * Product ids have two parts separated by a single '|'; the first is passed on as the Fortumo
 * service id.
 */
public class FortumoStore implements BillingClient<BillingActivity>
{
	private FortumoClient client;
	private Context context;

	public FortumoStore(Context context)
	{
		this(context,new FortumoClient());
	}

	protected FortumoStore(Context context, FortumoClient client)
	{
		this.context = context;
		this.client = client;
	}

	// keep private. should be accessible only through the android context since its a necessity
	// for purchase queries
	private String[] parseFortumoId(String fortumoId)
	{

		// "a|b" gives ["a","b"]. "a", "a|b|c" and "a|" give null, because split drops trailing
		// empty parts.
		String[] split = null;
		if (!TextUtils.isEmpty(fortumoId)) {
			split = fortumoId.split("\\|");
			if (split.length != 2) {
				Logger.error("more than one | char in the id string");
				split = null;
			}
		}
		return split;
	}

	@Override
	public void dispose()
	{

	}
	
	@Override
	public List<BillingPurchase> queryInventory(BillingParams... inventoryItems)
	{
		// Items that don't parse, have no paid response or are no longer active are left out, so
		// the list can be shorter than the input.
		List<BillingPurchase> result = new ArrayList<BillingPurchase>(inventoryItems.length);
		for (BillingParams item : inventoryItems) {
			String[] split = parseFortumoId(item.getProductId());
			if (split != null) {
				List<PaymentResponse> history = client.fetchPurchaseHistory(context,split[0],split[1],5000);
				//check if we have any purchases!
				if (history != null && history.size() > 0) {
					PaymentResponse resp = findPaidResponse(history);
					// found paid response for this item, now we need to check if found is still relevant / active
					if (resp != null) {
						FortumoPurchase purchase = toPurchase(item, resp);
						if (purchase.isActive()) {
							// found active purchase, for this item!
							result.add(purchase);
							Logger.info("Fortumo purchase detected for sellable: "+item.getProductId());
						}
					}
				}
			}
			else {
				Logger.info("item with ID: "+item+" is not formatted for fortumo");
			}
		}
		return result;
	}

	private FortumoPurchase toPurchase(BillingParams item, PaymentResponse resp) {
		FortumoPurchase purchase;
		purchase = new FortumoPurchase(resp.getPaymentCode(),item.getProductId(),"",resp.getDate().getTime(),resp.getBillingStatus());
		purchase.setPriceDisplay(resp.getPriceAmount() + " " + resp.getPriceCurrency());
		// The cycle must be set here; without it isActive always returns false.
		purchase.setCycle(item.getBillingMode());
		return purchase;
	}

	private PaymentResponse findPaidResponse(List<PaymentResponse> history) {
		PaymentResponse resp;
		// The first status-2 entry in history order wins.
		for (int i =0; i < history.size(); i++) {
			resp = history.get(i);
			// billing status 2: item with this payment code has been paid.
			if (resp.getBillingStatus() == 2) {
				return resp;
			}
		}
		return null;
	}

	@Override
	public List<BillingProduct> queryProducts(String... skuPairs)
	{
		FortumoPreferences prefs = new FortumoPreferences(context);
		List<BillingProduct> products = new ArrayList<BillingProduct>(skuPairs.length);
		// With Fortumo disabled, an empty list is returned.
		if (prefs.isUseFortumo()) {
			for (String id : skuPairs) {
				String[] split = parseFortumoId(id);
				if (split != null) {
					client.checkOperatorSupport(context,split[0],split[1],6000L);
					List<String> price = client.fetchPriceData(context,split[0],split[1]);
					// no prices found, lets check with the fortumo server. maybe its not served? or not fetched at all
					if (price == null || price.size() == 0) {
						// try to fetch the prices via public api
						int mnc = context.getResources().getConfiguration().mnc;
						int mcc = context.getResources().getConfiguration().mcc;
						boolean isReady = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimState() == TelephonyManager.SIM_STATE_READY;
						String mncValue = null;
						String mccValue = null;
						// A value of 65535, or a SIM not in SIM_STATE_READY, leaves the value
						// null, so the price request carries no operator parameters.
						if (mnc != 65535 && isReady) {
							mncValue = String.valueOf(mnc);
						}
						if (mcc != 65535 && isReady) {
							mccValue = String.valueOf(mcc);
						}
						// a valid mnc and mcc are sent to fetchPrices.
						// in case no sim is inserted the mncValue and mccValue will be null
						// so no need for conditions regarding the mnc and mcc validity by caller function
						price = FortumoPriceApi.fetchPrices(split[0], mncValue, mccValue, 6000);
					}
					// Only the first price is used. It becomes the sellable's raw price, read back
					// via getCurrency; the title and description are empty.
					FortumoSellable sellable = new FortumoSellable(id,price.get(0),"","");
					products.add(sellable);
				}
				else {
					Logger.info("item with ID: "+id+" is not formatted for fortumo");
				}
			}
		}
		return products;
	}

	@Override
	public void launchPurchase(BillingProduct sellable, BillingActivity context) throws BillingException
	{
		// payment broadcasts are guarded by the application's own permission
		MpUtils.enablePaymentBroadcast(context, context.getApplicationContext().getPackageName() + ".PAYMENT_BROADCAST_PERMISSION");

		PaymentRequest.PaymentRequestBuilder pr = new PaymentRequest.PaymentRequestBuilder();

		String[] toFortumoId = parseFortumoId(sellable.getSku());
		if (toFortumoId != null) {
			pr.setService(toFortumoId[0], toFortumoId[1]);
		}
		else {
			// Thrown before any activity is started.
			throw new BillingException("Sellable ID is invalid");
		}
		pr.setDisplayString(sellable.getTitle());
		// The product name carries the current license as text; a null license becomes "null".
		pr.setProductName(getLicenseKey());
		pr.setType(getPurchaseType(sellable));
		pr.setIcon(DrawableIds.avg_logo);
		// Request code 1 matches FortumoIntegration.getRequestCode.
		context.startActivityForResult(pr.build().toIntent(this.context), 1);
	}

	// 2: subscription, 0: one-time payment, 1: anything else
	private int getPurchaseType(BillingProduct sellable) {
		int purchaseType = 1;
		// getPeriod must not return null here, since switching on a null enum throws
		// NullPointerException. PERPETUAL maps to 1.
		switch(sellable.getPeriod()) {
			case QUARTERLY:
			case ANNUALLY:
			case MONTHLY:
				purchaseType = 2;
				break;
			case ONE_TIME:
				purchaseType = 0;
				break;
		}
		return purchaseType;
	}
	private String getLicenseKey() {
		return String.valueOf(LicenseManager.getInstance().license);
	}

}
