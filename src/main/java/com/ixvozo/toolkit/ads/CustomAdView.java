package com.ixvozo.toolkit.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * The app's own banner: it shows the text its page data gives, and tells its listener once loaded.
 */
class CustomAdView extends TextView {
	private Runnable adLoadedListener;

	CustomAdView(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		setVisibility(View.GONE);
	}

	void setAdLoadedListener(Runnable listener) {
		this.adLoadedListener = listener;
	}

	/** Shows the ad text; an empty text loads nothing. */
	void loadAd(AdsManager manager, String language, String data, String extra, boolean debug) {
		if (TextUtils.isEmpty(data)) {
			return;
		}
		setText(data);
		if (adLoadedListener != null) {
			adLoadedListener.run();
		}
	}

	void onConfigChanged(Context context, Configuration config) {
		requestLayout();
	}

	void destroy() {
		adLoadedListener = null;
	}
}
