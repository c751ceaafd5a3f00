package com.ixvozo.toolkit.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ixvozo.toolkit.DebugMode;
import com.ixvozo.toolkit.config.ConfigStore;
import com.ixvozo.toolkit.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The banner area of a page. For its page it picks an ad provider by the weights of the ads
 * config (module 20000, key "config": "pages", "dist", "providers", "fallback"), loads the
 * provider's ad view into itself and falls back to another provider when one fails.
 */
public class AdsManager extends FrameLayout {
	private static final Handler UI = new Handler(Looper.getMainLooper());

	final Context context;
	final Map<String, Class<? extends AdProvider>> providerClasses = new HashMap<String, Class<? extends AdProvider>>();
	JSONObject config;
	String pageName = "";
	AdProvider provider;
	AdProvider stateHolder;
	String statusText;
	boolean debug;
	AdStateListener stateListener;
	boolean notifyListener = true;
	boolean state = false;
	boolean pendingLoad = false;
	private ProviderSelector selector;

	public AdsManager(Context context) {
		this(context, null);
	}

	public AdsManager(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		debug = DebugMode.isDebug(context.getApplicationContext());
		providerClasses.put("admob", AdMobProvider.class);
		providerClasses.put("facebook", FacebookProvider.class);
		providerClasses.put("_avg", CustomAdProvider.class);
		providerClasses.put("empty", EmptyProvider.class);
	}

	static void runOnUi(Runnable runnable) {
		UI.post(runnable);
	}

	/** Shows the banner of the named page of the ads config. */
	public void load(String pageName) {
		this.pageName = pageName;
		loadProvider();
	}

	/** Reads the ads config when it is not read yet. */
	void prepare() {
		if (config != null) {
			return;
		}
		String raw = new ConfigStore(context).getString(20000, "config", null);
		if (raw == null) {
			return;
		}
		try {
			config = new JSONObject(raw);
		} catch (JSONException e) {
			Logger.logException(e);
		}
	}

	/** Starts choosing a provider for the page, in place of a choice under way. */
	void loadProvider() {
		pendingLoad = false;
		if (selector != null) {
			selector.stop();
		}
		selector = new ProviderSelector(this);
		new Thread(selector, "ads-selector").start();
	}

	boolean hasPendingProviders() {
		return selector != null && selector.running && provider == null;
	}

	void releaseProvider() {
		if (provider != null) {
			provider.release();
			provider = null;
		}
		removeAllViews();
	}

	@Override
	protected void onDetachedFromWindow() {
		if (selector != null) {
			selector.stop();
		}
		releaseProvider();
		super.onDetachedFromWindow();
	}
}
