/*
 * Builds and posts notifications through static calls. showChainNotification passes -1 flags to
 * showChainNotificationWithFlags. That method stores the chain keys in the extras and calls
 * showNotification, which passes -1 as the large image to showNotificationWithFlags. That method
 * wraps the intent in a PendingIntent and builds a dismiss intent. postNotification then builds
 * the notification with buildNotification, sets lights and flags, and posts it under requestCode,
 * which also serves as the request code of both pending intents.
 */
package com.ixvozo.ui.general.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.general.activities.BaseLandingActivity;
import com.ixvozo.ui.general.components.NotificationDismissedReceiver;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Static helpers that build and post notifications.
 */
@Deprecated
public class NotificationHelper {

	/**
	 * 
	 * @param ctx
	 * @param title
	 * @param text
	 * @param smalltext
	 * @param requestCode
	 * @param imgResourceId
	 * @param cls
	 * @param extras bundle with extras to be added to the intent.
	 * @param chain array of strings, to be used for chain navigation
	 */
	@Deprecated
	public static void showChainNotification(Context ctx, String title, String text, String smalltext, int requestCode, int imgResourceId, Class<? extends BaseLandingActivity> cls,
			Bundle extras, String... chain) {
		// -1 flags make postNotification fall back to FLAG_AUTO_CANCEL.
		showChainNotificationWithFlags(ctx, title, text, smalltext, requestCode, imgResourceId, cls,
				extras, -1, chain);
	}

	@Deprecated
	public static void showChainNotificationWithFlags(Context ctx,
			String title, String text, String smalltext, int requestCode,
			int smallImgResourceId, Class<? extends BaseLandingActivity> cls,
			Bundle extras, int flags , String... chain) {
		Intent notificationIntent = new Intent(ctx, cls);
		// When extras is given, the chain key is written into the caller's own bundle, not a copy.
		Bundle b = (extras == null) ? new Bundle() : extras;
		// With no chain keys nothing is posted. Only an error is logged.
		if (chain == null || chain.length == 0) {
			Logger.error(
					"In order raise chain navigation notification, provide at least one fragment");
		} else {
			b.putStringArrayList("CHAIN_NAVIGATION_KEY",
					new ArrayList<String>(Arrays.asList(chain)));
			// NEW_TASK | CLEAR_TOP become the intent flags, while flags passes through as
			// notification flags.
			NotificationHelper.showNotification(ctx, title, text, smalltext,
					requestCode, smallImgResourceId, notificationIntent,
					b, Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_CLEAR_TOP
					, flags);
		}
	}

	@Deprecated
	public static void showNotification(Context ctx, String title, String text,
			String smalltext, int requestCode, int imgResourceId, Intent myIntent,
			Bundle extras,int iflags, int flags) {
		// -1 as the large image id leaves buildNotification with no large icon whenever the decode
		// yields no bitmap.
		showNotificationWithFlags(ctx, title, text, smalltext, requestCode,
				imgResourceId, -1, myIntent, extras,iflags,flags);
	}

	@Deprecated
	public static void showNotificationWithFlags(Context ctx, String title,
			String text, String smalltext, int requestCode,
			int smallImgResourceId, int largeImgResourceId, Intent myIntent,
			Bundle extras, int iflags,int flags) {
		// myIntent must be non-null, since it is changed directly.
		if (extras != null) {
			myIntent.putExtras(extras);
		}
		// A negative iflags keeps the intent's own flags. Otherwise setFlags replaces all of them.
		if (iflags >= 0) {
			myIntent.setFlags(iflags);
		}
		myIntent.putExtra("external_navigation", true);
		// FLAG_CANCEL_CURRENT replaces any matching pending intent with this request code, so the
		// new extras take effect.
		PendingIntent pi = PendingIntent.getActivity(ctx, requestCode,
				myIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		NotificationHelper.postNotification(ctx, title, text, smalltext, pi, createDismissIntent(ctx, requestCode, extras), requestCode,
				smallImgResourceId, largeImgResourceId, flags);
	}

	@Deprecated
	public static void postNotification(Context ctx, String title, String text,
			String smalltext, PendingIntent pi, PendingIntent deletePendingIntent , int requestCode, int smallImgResourceId,
			int largeImgResourceId, int flags) {
		
		// Callers reaching here through showNotificationWithFlags always pass a delete intent. The
		// fallback without extras is for direct callers.
		PendingIntent pendingIntent = deletePendingIntent;
		if (pendingIntent == null) {
			pendingIntent = createDismissIntent(ctx, requestCode, null);
		}
		Notification n = buildNotification(ctx, title, text, smalltext, pi, pendingIntent,
				smallImgResourceId, largeImgResourceId);
		n.defaults |= Notification.DEFAULT_LIGHTS;
		// A positive flags value replaces the notification's flags. Otherwise the notification
		// cancels itself when tapped.
		if (flags > 0) {
			n.flags = flags;
		} else {
			n.flags = Notification.FLAG_AUTO_CANCEL;
		}
		NotificationManager mNotificationManager = (NotificationManager) ctx
				.getSystemService(Context.NOTIFICATION_SERVICE);
		mNotificationManager.notify(requestCode, n);
	}

	/**
	 * Broadcasts to NotificationDismissedReceiver with the extras plus the notification id.
	 * FLAG_UPDATE_CURRENT refreshes the extras of an existing intent with the same request code.
	 */
	private static PendingIntent createDismissIntent(Context ctx,
			int requestCode, Bundle extras) {
		Intent intent = new Intent(ctx,
				NotificationDismissedReceiver.class);
		if (null != extras) {
			intent.putExtras(extras);
		}
		intent.putExtra(
				"extra_notification_id",
				requestCode);

		PendingIntent dismissIntent = PendingIntent.getBroadcast(
				ctx, requestCode,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		return dismissIntent;
	}

	private static Notification buildNotification(Context ctx, String title,
			String text, String smalltext, PendingIntent pi, PendingIntent deletePendingIntent, int smallImgResourceId,
			int largeImgResourceId) {

		Bitmap bm = null;
		// Any exception from decoding is logged and bm stays null, so no large icon is set.
		try {
			bm = BitmapFactory.decodeResource(ctx.getResources(),
					largeImgResourceId);
		} catch (Exception e) {
			Logger.error(
					"Probably does not support BitmapFactory.decodeResource function for largeIconInt == -1 : "
							+ e.toString());
		}
		NotificationCompat.Builder nb = new NotificationCompat.Builder(
				ctx);
		// text is the visible title, smalltext the body line, and title the ticker.
		nb.setContentTitle(text);
		nb.setContentText(smalltext);
		nb.setTicker(title);
		nb.setSmallIcon(smallImgResourceId);

		if (bm != null) {
			nb.setLargeIcon(bm);
		}

		nb.setContentIntent(pi);
		nb.setDeleteIntent(deletePendingIntent);
		return nb.build();
	}
}
