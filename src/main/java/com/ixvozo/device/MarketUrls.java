package com.ixvozo.device;

public class MarketUrls {
	// builds a market URL for the given package name with the campaign referrer parameters
	// (utm_source is the package name, utm_medium and utm_campaign are taken from the arguments)
	public static String buildMarketUrl (String pn, String medium, String campaign) {
		// The referrer's = and & are sent as %3D and %26 so they stay inside one referrer
		// parameter.
		return "market" + "://details?id=" + pn
				+ "&referrer=utm_source%3D" + pn
				+ "%26utm_medium%3D" + medium
				+ "%26utm_campaign%3DWithin" + campaign; 
	}
}
