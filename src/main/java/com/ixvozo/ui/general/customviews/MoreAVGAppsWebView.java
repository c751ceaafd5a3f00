/*
 * WebView that applies a fixed set of settings and loads one URL per loadAd call, passing page
 * events to an AdWebViewClient built around this view. It can also check whether an app package is
 * installed and launch it, using the Context the view was created with. These helpers, the
 * ValueListener and the two load flags are package-visible for code in the same package.
 */
package com.ixvozo.ui.general.customviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ixvozo.toolkit.logging.Logger;

public class MoreAVGAppsWebView extends WebView {
    ValueListener loginCallback;
    boolean pageLoaded = false;
    boolean adLoaded = false;
    Context context;
    private WebSettings settings;
    public MoreAVGAppsWebView(Context context) {
        super(context);
        this.context = context;
        settings = getSettings();
        Logger.log("MoreAVGAppsWebView c'tor");
    }

    public MoreAVGAppsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        settings = getSettings();
        Logger.log("MoreAVGAppsWebView c'tor with attributeSet");
    }

    public void setRequestLoginCallback(ValueListener loginCallback) {
        this.loginCallback = loginCallback;
    }

    /**
     * SuppressLint covers setLayerType, which exists from API 11; the runtime check keeps the call
     * off older devices. Software layering together with a fully transparent background lets
     * whatever is behind the view show through the page.
     */
    @SuppressLint("NewApi")
	public void loadAd(String url, boolean isUsingCache)
    {
        Logger.log("MoreAVGAppsWebView loadAd --- URL="+url);
       if (Build.VERSION.SDK_INT >= 11){
    	   	setLayerType(View.LAYER_TYPE_SOFTWARE, null); 
            setBackgroundColor(Color.argb(0, 0, 0, 0));
       }
        
        settings.setLoadsImagesAutomatically(true);
        // JavaScript is switched off on every load, so pages render without scripts.
        settings.setJavaScriptEnabled(false);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // LOAD_DEFAULT lets cached copies be used, while LOAD_NO_CACHE forces a network fetch.
        if(isUsingCache){
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            Logger.log("MoreAVGAppsWebView loadAd using cache");
        }
        else{
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            Logger.log("MoreAVGAppsWebView loadAd using network");

        }
        setVerticalScrollBarEnabled(true);
        setHorizontalScrollBarEnabled(true);
        setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_INSET);
        setFocusable(false);

        // The client is installed before loadUrl, so it receives the callbacks for this load.
        setWebViewClient(new AdWebViewClient(this));
        reload();

        loadUrl(url);
    }

    /**
     * Takes a package name and returns false only when PackageManager throws NameNotFoundException
     * for it.
     */
    final boolean isPackageInstalled(String uri) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.log("Package name: "+uri + " is not exsits");
            return false;
        }
        Logger.log("Package name: "+uri + " exsits" );
        return true;
    }

    /**
     * Any exception from the lookup or from startActivity is caught and only logged, so callers
     * get no sign that the launch failed.
     */
    final void launchPackage(String uri) {
        try {
            Intent intent = context.getPackageManager()
                    .getLaunchIntentForPackage(uri);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.log("Exception was cathed" + e);
        }
    }
}
