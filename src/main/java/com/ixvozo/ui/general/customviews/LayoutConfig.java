/*
 * Tells a dashboard view whether to use its landscape layout.
 */
package com.ixvozo.ui.general.customviews;

public interface LayoutConfig {

	public boolean isLandscape();
}
