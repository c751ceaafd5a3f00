package com.ixvozo.toolkit.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears how a support ticket that ContactSupport sent ended (the "inAppIntentFilterScreen"
 * broadcast).
 */
public abstract class TicketReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getBooleanExtra(ContactSupport.EXTRA_DONE, false)) {
			onTicketDone(context);
		} else {
			onTicketFailed(context);
		}
	}

	protected abstract void onTicketDone(Context context);

	protected abstract void onTicketFailed(Context context);
}
