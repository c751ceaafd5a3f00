package com.ixvozo.billing.integration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.ixvozo.billing.BillingPeriod;
import com.ixvozo.billing.BillingPurchase;
import com.ixvozo.billing.StoreType;
import com.ixvozo.billing.playstore.PlaystorePurchase;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingConfigurationCacheTest {

	private final Context context = RuntimeEnvironment.getApplication();

	private BillingConfigurationCache cacheWithOneSellable() throws Exception {
		MutableConfigurationSellable sellable = new MutableConfigurationSellable(BillingPeriod.MONTHLY, "Pro",
				"Pro for a month", "$1.99", "zen_pro_monthly", "", StoreType.GOOGLE, 30, "pro-monthly");
		JSONObject json = new JSONObject("{\"items\":[{\"sku\":\"zen_pro_monthly\",\"market\":\"G\"}]}");
		BillingConfigurationCache cache = new BillingConfigurationCache(context);
		cache.saveConfiguration(new BillingConfiguration(true, Collections.<ConfigurationSellable> singletonList(sellable), json), 3);
		return cache;
	}

	@Test
	public void cachedSellableKeepsItsPriceAndDescriptionApart() throws Exception {
		ConfigurationSellable loaded = cacheWithOneSellable().loadConfiguration().getSellables().get(0);

		assertEquals("$1.99", loaded.getCurrency());
		assertEquals("Pro for a month", loaded.getPrice());
		assertEquals("zen_pro_monthly", loaded.getSku());
		assertEquals(Integer.valueOf(30), loaded.getVersion());
	}

	@Test
	public void purchasesFoundAndAPurchaseMadeMarkTheItemUnderOneKey() throws Exception {
		BillingConfigurationCache cache = cacheWithOneSellable();
		Map<StoreType, List<BillingPurchase>> purchases = Collections.singletonMap(StoreType.GOOGLE,
				Collections.<BillingPurchase> singletonList(new PlaystorePurchase("1", "zen_pro_monthly", "token", 0L, 0)));

		cache.updatePurchases(purchases);
		JSONObject item = cache.loadConfiguration().json.getJSONArray("items").getJSONObject(0);
		assertTrue(item.getBoolean("is_bought"));
		assertFalse(item.has("isBought"));

		cache.setItemBought("zen_pro_monthly", false);
		assertFalse(cache.loadConfiguration().json.getJSONArray("items").getJSONObject(0).getBoolean("is_bought"));
	}
}
