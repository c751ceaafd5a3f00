/*
 * Receives a changing integer value and changes between idle and non-idle.
 */
package com.ixvozo.ui.general.customviews;

public interface ValueListener {

	public void onValueChanged(int currentValue);
	
	public void onStateChanged(boolean isIdle);
	
}
