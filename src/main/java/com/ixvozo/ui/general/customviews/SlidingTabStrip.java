/*
 * Draws decorations over the strip's child tab views: the selected-tab indicator, a full-width
 * bottom border and vertical dividers. The pager listener passes the current page and scroll
 * fraction through onViewPagerPageChanged, and onDraw interpolates the indicator between that tab
 * and the next one. Colours come from the custom TabColorizer when one is set, otherwise from the
 * default colorizer. Setting indicator or divider colours drops the custom colorizer, and every
 * setter calls invalidate so the change is redrawn.
 */
package com.ixvozo.ui.general.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The row of tabs of SlidingTabLayout. It draws a bottom border, an indicator under the selected
 * tab that follows the pager's scrolling, and dividers between the tabs.
 */
class SlidingTabStrip extends LinearLayout {

	private int bottomBorderThickness;
	private final Paint bottomBorderPaint = new Paint();
	private int selectedIndicatorThickness;
	private final Paint selectedIndicatorPaint = new Paint();
	private int dividerThickness;
	private final Paint dividerPaint = new Paint();

	private int selectedPosition;
	/**
	 * Fraction from 0 to 1 of the pager's scroll from selectedPosition towards the next page.
	 */
	private float selectionOffset;

	private TabColorizer customTabColorizer;
	private final SimpleTabColorizer defaultTabColorizer = new SimpleTabColorizer();

	SlidingTabStrip(Context context) {
		super(context);
		// A LinearLayout skips onDraw by default; this flag makes it run so the decorations are
		// drawn.
		setWillNotDraw(false);
		float density = getResources().getDisplayMetrics().density;
		// Converts dp to pixels with truncation: density 2.0 gives 4, 8 and 2 px, while density
		// 1.5 gives 3, 6 and 1 px.
		bottomBorderThickness = (int) (2 * density);
		selectedIndicatorThickness = (int) (4 * density);
		dividerThickness = (int) density;
		bottomBorderPaint.setColor(Color.LTGRAY);
		defaultTabColorizer.setIndicatorColors(Color.BLUE);
		defaultTabColorizer.setDividerColors(Color.LTGRAY);
	}

	void setCustomTabColorizer(TabColorizer customTabColorizer) {
		this.customTabColorizer = customTabColorizer;
		invalidate();
	}

	void setSelectedIndicatorColors(int... colors) {
		// The new colours go to the default colorizer, so the custom one is cleared for them to
		// take effect.
		customTabColorizer = null;
		defaultTabColorizer.setIndicatorColors(colors);
		invalidate();
	}

	void setDividerColors(int... colors) {
		customTabColorizer = null;
		defaultTabColorizer.setDividerColors(colors);
		invalidate();
	}

	void setBottomBorderThickness(int thickness) {
		bottomBorderThickness = thickness;
		invalidate();
	}

	void setBottomBorderColor(int color) {
		bottomBorderPaint.setColor(color);
		invalidate();
	}

	void setSelectedIndicatorThickness(int thickness) {
		selectedIndicatorThickness = thickness;
		invalidate();
	}

	void setDividerThickness(int thickness) {
		dividerThickness = thickness;
		invalidate();
	}

	void onViewPagerPageChanged(int position, float positionOffset) {
		selectedPosition = position;
		selectionOffset = positionOffset;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int height = getHeight();
		int childCount = getChildCount();
		// Chosen on every draw, so setting or clearing the custom colorizer takes effect on the
		// next frame.
		TabColorizer colorizer = customTabColorizer != null ? customTabColorizer : defaultTabColorizer;

		// With no tabs, neither the indicator nor any divider is drawn; only the bottom border is.
		if (childCount > 0) {
			View selectedTitle = getChildAt(selectedPosition);
			int left = selectedTitle.getLeft();
			int right = selectedTitle.getRight();
			int color = colorizer.getIndicatorColor(selectedPosition);
			// On the last tab there is no next tab, so the offset is ignored and the indicator
			// stays put.
			if (selectionOffset > 0f && selectedPosition < childCount - 1) {
				// Slides and blends towards the next tab while the pager scrolls.
				int nextColor = colorizer.getIndicatorColor(selectedPosition + 1);
				if (color != nextColor) {
					// The next tab's colour is weighted by the offset: at 0.25 the result is a
					// quarter the next colour and three quarters the current one.
					color = blendColors(nextColor, color, selectionOffset);
				}
				View nextTitle = getChildAt(selectedPosition + 1);
				// Linear interpolation of the edges: a current left of 0, a next left of 100 and
				// an offset of 0.25 give 25.
				left = (int) (selectionOffset * nextTitle.getLeft() + (1.0f - selectionOffset) * left);
				right = (int) (selectionOffset * nextTitle.getRight() + (1.0f - selectionOffset) * right);
			}
			selectedIndicatorPaint.setColor(color);
			// The border is drawn after the indicator, so where the two overlap at the bottom the
			// border paints over it.
			canvas.drawRect(left, height - selectedIndicatorThickness, right, height, selectedIndicatorPaint);
		}

		canvas.drawRect(0, height - bottomBorderThickness, getWidth(), height, bottomBorderPaint);

		dividerPaint.setStrokeWidth(dividerThickness);
		// Dividers span the middle half of the height; for example, a height of 48 gives lines
		// from 12 to 36.
		int separatorTop = height / 4;
		// One divider at the right edge of each tab except the last.
		for (int i = 0; i < childCount - 1; i++) {
			View child = getChildAt(i);
			dividerPaint.setColor(colorizer.getDividerColor(i));
			canvas.drawLine(child.getRight(), separatorTop, child.getRight(), height - separatorTop, dividerPaint);
		}
	}

	/**
	 * Takes a weighted average of each channel and drops alpha, so the result is opaque; red
	 * values of 200 and 0 at a ratio of 0.25 give 50.
	 */
	private static int blendColors(int color1, int color2, float ratio) {
		float inverse = 1f - ratio;
		float r = Color.red(color1) * ratio + Color.red(color2) * inverse;
		float g = Color.green(color1) * ratio + Color.green(color2) * inverse;
		float b = Color.blue(color1) * ratio + Color.blue(color2) * inverse;
		return Color.rgb((int) r, (int) g, (int) b);
	}
}
