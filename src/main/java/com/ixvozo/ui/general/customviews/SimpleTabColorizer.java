package com.ixvozo.ui.general.customviews;

/**
 * Picks indicator and divider colors by cycling through the arrays it is given.
 */
class SimpleTabColorizer implements TabColorizer {
	private int[] indicatorColors;
	private int[] dividerColors;

	/* 
	 * @see com.ixvozo.ui.general.customviews.TabColorizer#getIndicatorColor(int)
	 * @param position the adapter position of the selected child of the array 
	 * @return the color that was chosen from the array
	 */
	@Override
	public final int getIndicatorColor(int position) {
		// Wraps by modulo, e.g. with 3 colors position 4 gets index 1. The array must be set and
		// non-empty before use.
		return indicatorColors[position % indicatorColors.length];
	}

	/* 
	 * @see com.ixvozo.ui.general.customviews.TabColorizer#getDividerColor(int)
	 * @param position the adapter position of the selected child of the array 
	 * @return the color that was chosen from the array
	 */
	@Override
	public final int getDividerColor(int position) {
		return dividerColors[position % dividerColors.length];
	}

	 /*
     * @param colors the selected colors of the array
     */
	void setIndicatorColors(int... colors) {
		indicatorColors = colors;
	}

	/*
     * @param colors the selected colors of the array 
     */
	void setDividerColors(int... colors) {
		dividerColors = colors;
	}
}
