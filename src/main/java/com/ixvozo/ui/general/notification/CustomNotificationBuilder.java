/*
 * Builds and posts one notification. Chained setters collect the settings, and all the work
 * happens in show(). show uses an explicit PendingIntent if one was set. Otherwise it builds one
 * for the landing activity with the chain keys, or leaves the notification without one. It then
 * fills a NotificationCompat builder with text, icons, color, an optional big-text or big-picture
 * style, a delete intent, actions and flags. It may swap in a custom layout before posting.
 * requestCode serves both as the notification id and as the PendingIntent request code.
 */
package com.ixvozo.ui.general.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.app.NotificationCompat.Action;
import android.support.v4.app.NotificationCompat.BigTextStyle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.d.SystemCertificateStore;
import com.ixvozo.ui.general.ColorResources;
import com.ixvozo.ui.general.DrawableIds;
import com.ixvozo.ui.general.LayoutResources;
import com.ixvozo.ui.general.ViewIdResources;
import com.ixvozo.ui.general.activities.BaseLandingActivity;
import com.ixvozo.ui.general.components.NotificationDismissedReceiver;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CustomNotificationBuilder {

	/**
	 * Text fields start as empty strings, so the builder gets non-null text even when no setter
	 * was called.
	 */
	private CharSequence text = "";
	private CharSequence summary = "";
	private String title = "";

	/**
	 * The system default app icon means "not set". show compares against it before using this
	 * value.
	 */
	private int icon = android.R.drawable.sym_def_app_icon;
	private String url;
	/**
	 * Zero means no timestamp, and show then skips setWhen.
	 */
	private long when;
	private int requestCode = 0;
	/**
	 * Only assigned inside show, and only when a landing activity and chain keys are both present.
	 */
	private Intent myIntent;

	private Bundle extras = new Bundle();
	/**
	 * Notification flags. -1 makes show fall back to FLAG_AUTO_CANCEL.
	 */
	private int flags = -1;
	/**
	 * Intent flags. Still -1 until show sets NEW_TASK | CLEAR_TOP for chain navigation.
	 */
	private int iflags = -1;

	private Class<? extends BaseLandingActivity> landingActivity;
	/**
	 * Null unless setChainNavigation received at least one key. Without keys, show builds no
	 * content intent.
	 */
	private ArrayList<String> chainKeys;

	private PendingIntent pIntent = null;
	private List<Action> actions = new ArrayList<Action>();

	/**
	 * These three are handed to builder.setProgress as its max, progress and indeterminate
	 * arguments.
	 */
	private int ledOffMs = 0;
	private int ledOnMs = 0;

	private boolean ledEnabled = false;

	private int smallIcon = android.R.drawable.sym_def_app_icon;
	/**
	 * The big-text style applies only when both bigText and title2 are non-null.
	 */
	private String bigText;
	private String title2;
	private Bitmap largeIcon;
	private Context context;
	private int customBackgroundRes = ColorResources.avg_notification_logo_background;
	/**
	 * White means "no custom layout" to hasCustomBackground.
	 */
	private int customBackgroundColor = Color.WHITE;
	private Integer customIcon = null;

	public CustomNotificationBuilder(Context ctx, int requestCode) {
		this.requestCode = requestCode;
		// Keeps the application context, so the builder holds no reference to an activity.
		this.context = ctx.getApplicationContext();
	}

	public CustomNotificationBuilder setSummary(CharSequence summary) {
		this.summary = summary;
		return this;
	}

	/**
	 * title becomes the ticker text. The visible notification title comes from text.
	 */
	public CustomNotificationBuilder setTitleRes(int resId) {
		this.title = context.getString(resId);
		return this;
	}

	public CustomNotificationBuilder setTextRes(int resId) {
		this.text = context.getString(resId);
		return this;
	}

	public CustomNotificationBuilder setIcon(int resId) {
		this.icon = resId;
		return this;
	}

	/**
	 * Sets the resource handed to the notification builder on API 11 and above.
	 * 
	 * @param resId
	 * @return
	 */
	public CustomNotificationBuilder setCustomBackgroundRes(int resId) {
		customBackgroundRes = resId;
		return this;
	}

	/**
	 * A null or empty chain leaves chainKeys as it was. For example, setChainNavigation(A.class)
	 * on a fresh builder gives show no intent to build, and it logs an error.
	 */
	public CustomNotificationBuilder setChainNavigation(Class<? extends BaseLandingActivity> landingActivity, String... chain) {
		this.landingActivity = landingActivity;
		if (null != chain && chain.length > 0) {
			chainKeys = new ArrayList<String>(
					Arrays.asList(chain));
		}

		return this;
	}

	/**
	 * These are Notification flags, not Intent flags. A positive value replaces the builder's
	 * flags entirely.
	 */
	public CustomNotificationBuilder setFlags(int flags) {
		this.flags = flags;
		return this;
	}

	/**
	 * Merges into the builder's own bundle, and a later key overwrites an earlier one.
	 */
	public CustomNotificationBuilder addExtras(Bundle extras) {
		this.extras.putAll(extras);
		return this;
	}

	/**
	 * A PendingIntent set here is used as given. show then neither builds an intent nor adds the
	 * extras to it.
	 */
	public CustomNotificationBuilder setContentIntent(PendingIntent pIntent) {
		this.pIntent = pIntent;
		return this;
	}

	public void show() {
		if (pIntent == null) {
			if (null == myIntent) {
				if (null != landingActivity && null != chainKeys) {
					myIntent = new Intent(context, landingActivity);
					myIntent.putStringArrayListExtra(
							"CHAIN_NAVIGATION_KEY",
							chainKeys);
					// iflags is only ever set here, so this always picks NEW_TASK | CLEAR_TOP.
					if (iflags <= 0) {
						iflags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;
					}
					myIntent.putExtra("external_navigation", true);
				} else {
					Logger.error("Given notification doesn't have specified Pending Intent");
				}
			}

			if (null != myIntent) {
				// Extras are merged after the chain key, so an extra named "CHAIN_NAVIGATION_KEY"
				// would replace the chain list.
				myIntent.putExtras(extras);
				myIntent.setFlags(iflags);
				// FLAG_CANCEL_CURRENT cancels any matching pending intent with the same request
				// code and makes a new one, so the new extras are used.
				PendingIntent pi = PendingIntent.getActivity(context, requestCode, myIntent,
						PendingIntent.FLAG_CANCEL_CURRENT);
				pIntent = pi;
			}
		}

		NotificationCompat.Builder builder = new NotificationCompat.Builder(
				context);
		builder.setContentTitle(text);
		builder.setContentText(summary);
		builder.setTicker(title);

		// From Honeycomb on, a non-default smallIcon (together with largeIcon) is applied first,
		// then a non-default icon overrides the small icon. For example, with both set, icon wins.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			builder.setSmallIcon(DrawableIds.avg_icon);
		} else {
			if (smallIcon != android.R.drawable.sym_def_app_icon) {

				builder.setSmallIcon(smallIcon);
				builder.setLargeIcon(largeIcon);
			}

			if (icon != android.R.drawable.sym_def_app_icon) {
				builder.setSmallIcon(icon);
			}
			builder.setColor(ContextCompat.getColor(context, customBackgroundRes));
		}

		// Both parts are required. The big-picture style below, if its image loads, replaces this
		// one because setStyle is called again.
		if (null != bigText && null != title2) {

			BigTextStyle inboxStyle = new BigTextStyle();
			inboxStyle.setBigContentTitle(title2);
			inboxStyle.bigText(bigText);
			builder.setStyle(inboxStyle);
		}

		if (!TextUtils.isEmpty(url)) {
			// The image is downloaded synchronously on the calling thread. Any failure is only
			// logged, and the notification still shows without the picture.
			Bitmap image = null;

			try {
				image = BitmapFactory.decodeStream(SystemCertificateStore.openConnection(new URL(url))
						.getInputStream());
			} catch (Throwable e) {
				Logger.log("Failed to create Image from URL. URL=" + url);
			}

			if (image != null) {
				NotificationCompat.BigPictureStyle inboxStyle = new NotificationCompat.BigPictureStyle();

				inboxStyle.bigPicture(image);
				inboxStyle.setSummaryText(summary);
				builder.setStyle(inboxStyle);
			}
		}

		// 2 is NotificationCompat.PRIORITY_MAX.
		builder.setPriority(2);

		if (0 != when) {
			builder.setWhen(when);
		}

		if (null != pIntent) {
			builder.setContentIntent(pIntent);
		}

		// The delete intent is always attached. It carries the same extras plus the notification
		// id.
		PendingIntent dismissIntent = createDismissIntent(extras);
		builder.setDeleteIntent(dismissIntent);

		for (Action action : actions) {
			builder.addAction(action);
		}
		builder.setProgress(ledOnMs, ledOffMs, ledEnabled);
		Notification n = builder.build();
		// Adds default lights on top of whatever defaults the builder set.
		n.defaults |= Notification.DEFAULT_LIGHTS;
		// For example, setFlags(Notification.FLAG_ONGOING_EVENT) leaves out FLAG_AUTO_CANCEL.
		if (flags > 0) {
			n.flags = flags;
		} else {
			n.flags = Notification.FLAG_AUTO_CANCEL;
		}

		if (hasCustomBackground()) {
			Logger.log("building custom rich notification. Background color request detected");

			applyCustomLayout(n);

		}

		NotificationManagerCompat mNotificationManager = NotificationManagerCompat.from(context);
		// Posting again with the same requestCode replaces the earlier notification.
		mNotificationManager.notify(requestCode, n);
	}

	private boolean hasCustomBackground() {
		return customBackgroundColor != Color.WHITE;
	}

	/**
	 * FLAG_UPDATE_CURRENT keeps an existing broadcast PendingIntent with this request code and
	 * swaps in the new extras.
	 */
	private PendingIntent createDismissIntent(Bundle extras) {
		Intent intent = new Intent(context, NotificationDismissedReceiver.class);
		if (null != extras) {
			intent.putExtras(extras);
		}
		intent.putExtra("extra_notification_id", requestCode);

		PendingIntent dismissIntent = PendingIntent.getBroadcast(
				context, requestCode,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		return dismissIntent;
	}

	/**
	 * Replaces the collapsed view with a layout that shows text, summary, the background color and
	 * an optional icon. From API 16 it also drops any expanded view, so the custom look is not
	 * followed by a standard expanded style.
	 */
	private void applyCustomLayout(Notification n) {
		RemoteViews contentView = new RemoteViews(context.getPackageName(),
				LayoutResources.custom_simple_r_notification);
		contentView.setTextViewText(ViewIdResources.custom_r_notification_title, text);
		contentView.setTextViewText(ViewIdResources.custom_r_notification_text, summary);

		contentView.setInt(ViewIdResources.simple_r_notification_layout, "setBackgroundColor",
				customBackgroundColor);
		if (null != customIcon) {
			contentView.setImageViewResource(ViewIdResources.custom_r_notification_icon, customIcon);
		}

		n.contentView = contentView;

		if (Build.VERSION.SDK_INT >= 16 && null != n.bigContentView) {
			Logger.log("clearing bigContentView");
			n.bigContentView = null;
		}

	}
}
