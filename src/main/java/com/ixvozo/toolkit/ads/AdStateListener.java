package com.ixvozo.toolkit.ads;

/**
 * Hears whether an ad is shown.
 */
interface AdStateListener {

	void onStateChanged(boolean state);
}
