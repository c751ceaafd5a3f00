/*
 * Task that sends a payment code, and optionally a subscription type, to the server and keeps them
 * in the "billing" preferences until a reply confirms them. initFromMessage takes both from a
 * message bundle and saves them; isEnabled reloads them from preferences, so a code saved on an
 * earlier run is sent again. isReady builds the device payload plus the "pc" and "type" data, and
 * onResult clears both preference keys unless the reply is an error. The two fields carry the
 * values between these calls.
 */
package com.ixvozo.billing.fortumo;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.task.DeviceInfoCollector;
import com.ixvozo.toolkit.task.Task;
import com.ixvozo.toolkit.task.TaskPriority;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FortumoCodeRequest extends Task
{
	
	/**
	 * Set by initFromMessage or isEnabled; isReady sends whatever these last held.
	 */
	String paymentCode;
	String subscriptionType;

	@Override
	public int getCode()
	{
		return 25;
	}

	@Override
	public boolean isEnabled(Context ctx)
	{
		boolean should = false;
		
		SharedPreferences sharedPrefs = ctx.getSharedPreferences("billing", Context.MODE_PRIVATE);
		paymentCode = sharedPrefs.getString("fortumo_payment_code", null);
		subscriptionType = sharedPrefs.getString("fortumo_subscription_type", null);

		// TextUtils.isEmpty covers both null and "", so only a non-empty stored code enables the
		// task.
		if (!TextUtils.isEmpty(paymentCode))
        {
			Logger.info("fortumoPaymentCode is saved in Prefs, it probably wasn't sent to the GAE, will try sending them now");
            should = true;
        }
		else
        {
			Logger.info("fortumoPaymentCode is not saved in the sharedPrefs, no need to send anything to GAE");
        }
			
		return should;
	}

	@Override
	public TaskPriority createRequest()
	{
		return TaskPriority.ASAP;
	}

	@Override
	public int getTaskType()
	{
		return 26002;
	}

	@Override
	public String getPath()
	{
		return null;
	}

	@Override
	public boolean initFromMessage(Context ctx, Message msg)
	{
		if (msg == null || msg.obj == null)
		{
			Logger.info("msg or msg.obj is null!!!");
			return false;
		}
		
		paymentCode = ((Bundle)msg.obj).getString("fortumo_payment_code");
		// A bundle without a code, or with an empty one, is rejected before anything is saved.
		if (paymentCode == null || paymentCode.isEmpty())
		{
			Logger.info("fortumoPaymentCode is null or empty!!!");
			return false;
		}
		else
		{
			subscriptionType = ((Bundle)msg.obj).getString("fortumo_subscription_type");
			Logger.info("got msg with paymentCode, saving it the sharedPrefs and sending it to GAE");
			SharedPreferences sharedPrefs = ctx.getSharedPreferences("billing", Context.MODE_PRIVATE);
			sharedPrefs.edit().putString("fortumo_payment_code",paymentCode).apply();
			if (subscriptionType != null)
			{
				sharedPrefs.edit().putString("fortumo_subscription_type", subscriptionType).apply();
			}
			return true;
		}
	}

	@Override
	public boolean shouldExecute(Context ctx)
	{
		return false;
	}

	@Override
	public boolean isReady(Context ctx, JSONArray previousTasks)
	{
		boolean success = false;
		Logger.trace();
		JSONObject jsonPayload = new JSONObject();
		// When DeviceInfoCollector.collect fails, neither payload nor resultData is set and the
		// task reports not ready.
		if (DeviceInfoCollector.collect(ctx, jsonPayload))
		{
			payload = jsonPayload;
			JSONObject data = new JSONObject();
			try
			{
				data.put("pc", this.paymentCode);
				// The "type" key is added only when a non-empty type is known.
				if (!TextUtils.isEmpty(this.subscriptionType))
				{
					data.put("type", this.subscriptionType);
				}
			}
			catch (JSONException e)
			{
				Logger.error(e);
				return success;
			}
			this.resultData = data; 
			success = true;
		}
		
		return success;
	}

	@Override
	public boolean onResult(Context ctx, Object data)
	{
		boolean handled = false;
		Logger.trace();
		if (!(data instanceof JSONObject))
		{
			Logger.info("bad response");
		}
		else
		{
			JSONObject response = (JSONObject) data;
			// Only a "status" of exactly "false" counts as an error; optString gives "" for a
			// missing status, so a JSON reply without one is handled as success.
			if ("false".equals(((JSONObject)response).optString("status")))
			{
				Logger.info("got error response");
			}
			else
			{
				Logger.info("Success: will clear the EXTRA_FORTUMO_PAYMENT_CODE from the sharedPrefs");
				SharedPreferences sharedPrefs = ctx.getSharedPreferences("billing", Context.MODE_PRIVATE);
				// Putting null through a SharedPreferences editor removes the key, so isEnabled
				// then finds no code and the task stops resending it.
				sharedPrefs.edit().putString("fortumo_payment_code",null).putString("fortumo_subscription_type",null).apply();
				handled = true;
			}
			
		}
		return handled;
	}


}
