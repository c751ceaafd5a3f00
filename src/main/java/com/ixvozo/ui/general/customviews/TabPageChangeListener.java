/*
 * Keeps the tab strip in step with the pager and then passes each event on to the layout's own
 * pageChangeListener, when one is set. Scroll events move the indicator and scroll position
 * continuously. The last scroll state is recorded so that onPageSelected moves them directly only
 * when no scroll events will follow.
 */
package com.ixvozo.ui.general.customviews;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Moves the strip's indicator and the scroll position with the pager, and passes the events on to
 * the layout's own listener.
 */
class TabPageChangeListener implements ViewPager.OnPageChangeListener {

	final SlidingTabLayout layout;
	/**
	 * Last state from onPageScrollStateChanged; it starts as 0, the value of SCROLL_STATE_IDLE.
	 */
	private int scrollState;

	TabPageChangeListener(SlidingTabLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		int tabStripChildCount = layout.tabStrip.getChildCount();
		// Positions outside the strip's tabs, including every position while there are no tabs,
		// are ignored, and the layout's listener is not told about them.
		if (tabStripChildCount == 0 || position < 0 || position >= tabStripChildCount) {
			return;
		}
		layout.tabStrip.onViewPagerPageChanged(position, positionOffset);
		View selectedTitle = layout.tabStrip.getChildAt(position);
		// Scrolls further by the part of this tab already passed; an offset of 0.5 on a 200 px tab
		// gives 100 px.
		int extraOffset = selectedTitle != null ? (int) (positionOffset * selectedTitle.getWidth()) : 0;
		layout.scrollToTab(position, extraOffset);
		if (layout.pageChangeListener != null) {
			layout.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		scrollState = state;
		if (layout.pageChangeListener != null) {
			layout.pageChangeListener.onPageScrollStateChanged(state);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// While the pager is dragging or settling, onPageScrolled already moves the indicator;
		// when idle, no such events follow, so it is placed here.
		if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
			layout.tabStrip.onViewPagerPageChanged(position, 0f);
			layout.scrollToTab(position, 0);
		}
		layout.updateTabTextColors(position);
		if (layout.pageChangeListener != null) {
			layout.pageChangeListener.onPageSelected(position);
		}
	}
}
