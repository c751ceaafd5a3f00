package com.ixvozo.billing;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.ixvozo.billing.integration.MutableConfigurationSellable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DefaultBillingListenerTest {

	@Test
	public void sellableAboutToBeBoughtIsAddedForTheDailyCheckAsSkuAndCycle() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		SharedPreferences billing = context.getSharedPreferences("billing", Context.MODE_PRIVATE);
		billing.edit().putString("sellables_by_store", "{\"G\":[{\"sku\":\"zen_pro_monthly\",\"t\":\"M\"}]}").commit();
		MutableConfigurationSellable yearly = new MutableConfigurationSellable(BillingPeriod.ANNUALLY, "Pro", "", "$9.99",
				"zen_pro_yearly", "", StoreType.GOOGLE, 365, "pro-yearly");

		new DefaultBillingListener(context).onPrePurchase(yearly);
		new DefaultBillingListener(context).onPrePurchase(yearly);

		JSONArray google = new JSONObject(billing.getString("sellables_by_store", "")).getJSONArray("G");
		assertEquals(2, google.length());
		assertEquals("zen_pro_yearly", google.getJSONObject(1).getString("sku"));
		assertEquals(BillingPeriod.ANNUALLY, BillingPeriod.fromSymbol(google.getJSONObject(1).getString("t")));
	}
}
