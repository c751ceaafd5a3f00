/*
 * Handles the Play Store purchase-flow result. A RESULT_OK code counts as success, and the
 * returned purchase JSON becomes a PlaystorePurchase. A handled result is reported as event 26003
 * with purchase and account details. Request code 1001 matches the code
 * PlaystoreStore.launchPurchase starts the flow with.
 */
package com.ixvozo.billing.playstore;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;

import com.ixvozo.billing.BillingListener;
import com.ixvozo.billing.BillingProduct;
import com.ixvozo.billing.BillingPurchase;
import com.ixvozo.billing.integration.BillingResultHandler;
import com.ixvozo.billing.integration.ConfigurationSellable;
import com.ixvozo.toolkit.EventReporter;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class PlaystoreAdapter extends BillingResultHandler {

    public PlaystoreAdapter(Context context, BillingListener listener) {
        super(context, listener);
    }

    @Override
    public boolean isSuccessResult(int responseCode, Intent data) {
        return responseCode == Activity.RESULT_OK;
    }

    @Override
    public boolean isCancelledResult(int responseCode, Intent data) {
        // Returns false for every code, whatever the intent carries.
        return false;
    }

    @Override
    public int getRequestCode() {
        return 1001;
    }

    @Override
    public BillingPurchase parsePurchase(Intent data, BillingProduct cycle) throws JSONException {
        String signatureData = data.getStringExtra("INAPP_PURCHASE_DATA");
        JSONObject jo = new JSONObject(signatureData);

        // orderId falls back to "0". A missing productId, purchaseToken, purchaseTime or
        // purchaseState throws JSONException.
        return new PlaystorePurchase(jo.optString("orderId", "0"), jo.getString("productId"), jo.getString("purchaseToken"), jo.getLong("purchaseTime"), jo.getInt("purchaseState"));
    }

    @Override
    public void onResultHandled(BillingProduct info, BillingPurchase result) {
        // The cast throws ClassCastException when the product is not a ConfigurationSellable.
        ConfigurationSellable sellable = (ConfigurationSellable) info;

        Bundle metaInfo = buildReportBundle(result, sellable);
        EventReporter.report(context, EventReporter.TASK_RUNNER, 26003, metaInfo);
    }

    private Bundle buildReportBundle(BillingPurchase result, ConfigurationSellable sellable) {
        Bundle bundle = new Bundle();
        // For a PlaystorePurchase, getValidUntil yields the purchase time and getPriceText the
        // purchase token, so ts and tkn carry those values.
        bundle.putLong("ts", result.getValidUntil());
        bundle.putString("tkn", result.getPriceText());
        bundle.putString("sid", result.getName());
        bundle.putString("pkg", context.getPackageName());
        bundle.putString("uMail", findAccountEmail());
        bundle.putString("plId", sellable.getPlanId());
        return bundle;
    }

    private String findAccountEmail() {
        String possibleEmail = null;
        Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        Account[] accounts = AccountManager.get(context).getAccounts();
        for (Account account : accounts) {
            // String.valueOf turns a null type into the text "null", so contains never fails. The
            // first Google-type account whose name matches the email pattern wins, and null is
            // returned when none matches.
            if (String.valueOf(account.type).contains("com.google") && emailPattern.matcher(account.name).matches()) {
                possibleEmail = account.name;
                break;
            }
        }
        return possibleEmail;
    }


}
