package com.ixvozo.ui.general.customviews;

/**
 * Colours of the tab strip's indicator and dividers by tab position.
 */
public interface TabColorizer {

	int getIndicatorColor(int position);

	int getDividerColor(int position);
}
