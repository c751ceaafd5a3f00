package com.ixvozo.toolkit.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.View;

import com.ixvozo.toolkit.analytics.Analytics;

/**
 * Base of the ad providers: each loads its ad view into the ads manager, shows it once loaded and
 * reports its state, clicks and failures.
 */
public abstract class AdProvider {
	AdsManager manager;
	boolean visible = false;
	long shownTime = 0;
	String text;
	private AdStateListener stateListener;

	public void load(Context context, AdsManager manager, String account, String data, String language, boolean isDebug) {
		this.manager = manager;
		this.visible = true;
		this.shownTime = SystemClock.elapsedRealtime();
	}

	public abstract void onConfigChanged(Context context, Configuration config);

	protected abstract void destroyAd();

	void setStateListener(AdStateListener listener) {
		this.stateListener = listener;
	}

	void setText(String text) {
		this.text = text;
	}

	void setState(boolean state) {
		if (stateListener != null) {
			stateListener.onStateChanged(state);
		}
	}

	/** Puts the provider's ad view into the manager, in place of any earlier one. */
	void attachView(AdsManager manager, View view) {
		manager.removeAllViews();
		manager.addView(view);
	}

	void showAd(View view, String id) {
		manager.stateHolder = this;
		AdsManager.runOnUi(new ShowViewRunnable(this, view));
	}

	/** Shows the ad view, which the manager sizes to the given height in dp. */
	void showAd(View view, String id, int heightDp) {
		view.setMinimumHeight((int) (heightDp * view.getResources().getDisplayMetrics().density));
		showAd(view, id);
	}

	void reportClick(String id) {
		Analytics.trackEvent(manager.context, "Ads", "click", id, null);
	}

	/** The ad failed to load: the provider is hidden and the manager falls back. */
	void reportFailure() {
		visible = false;
		setState(false);
	}

	void release() {
		visible = false;
		destroyAd();
	}
}
