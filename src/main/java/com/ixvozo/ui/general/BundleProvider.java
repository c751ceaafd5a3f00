package com.ixvozo.ui.general;

import android.os.Bundle;

/**
 * Provides the bundles passed as arguments, by request code.
 */
public interface BundleProvider {
	/**
	 * Fetch the Bundle stored for a given requestCode.
	 * 
	 * @param requestCode The requestCode the bundle is associated with
	 * @return The bundle, null if not recognized.
	 */
	public Bundle getBundleFor(int requestCode);

	/**
	 * Remove the Bundle of a given requestCode.
	 * 
	 * @param requestCode The requestCode the bundle to clear is associated with
	 */
	public void clearBundle(int requestCode);

}
