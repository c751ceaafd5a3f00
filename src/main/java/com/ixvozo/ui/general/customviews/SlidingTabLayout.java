package com.ixvozo.ui.general.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvozo.ui.general.StyleableResources;

/**
 * Horizontally scrolling row of tabs, one per page of the attached ViewPager. All tab views live
 * inside the single SlidingTabStrip child.
 */
public class SlidingTabLayout extends HorizontalScrollView {

	private int titleOffset;
	final SlidingTabStrip tabStrip;
	ViewPager viewPager;
	ViewPager.OnPageChangeListener pageChangeListener;
	private int tabLayoutResId;
	private int tabTitleViewId;
	/**
	 * Both text colors stay null unless their style attribute is present. updateTabTextColors
	 * recolors nothing unless both are set.
	 */
	private Integer selectedTextColor = null;
	private Integer unselectedTextColor = null;

	/*
	 * @param context The Context the view is running in, through which it can access the current theme, resources, etc.
	 */
	public SlidingTabLayout(Context context) {
		this(context, null);
	}

	 /*
     * @param context The Context the view is running in, through which it can access the current theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     */
	public SlidingTabLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	 /*
     * @param context The Context the view is running in, through which it can access the current theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     * @param defStyle The default style to apply to this view. If 0, no style will be applied (beyond what is included in
     * the theme). This may either be an attribute resource, whose value will be retrieved from the current theme, or an
     * explicit style resource.
     */
	public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Disable the Scroll Bar
		setHorizontalScrollBarEnabled(false);
		// Make sure that the Tab Strips fills this View
		setFillViewport(true);

		// 24dp in pixels, for example 72 px at density 3.0. When scrolling to a later tab, this
		// much of what lies to its left stays in view.
		titleOffset = (int) (24 * getResources().getDisplayMetrics().density);

		tabStrip = new SlidingTabStrip(context);

		// Add the tab strip to this container. Make sure the tabs fill the container horizontally.
		addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		// Get the styles from the attributes
		TypedArray array = context.getTheme().obtainStyledAttributes(attrs, StyleableResources.sliding_tab_layout_styles, 0, 0);

		// Each style is applied only when its attribute is present, so the strip keeps its own
		// value otherwise. The 0 fallbacks are never read.
		if (array.hasValue(StyleableResources.sliding_tab_layout_styles_bottom_border_thickness)) {
			tabStrip.setBottomBorderThickness((int) array.getDimension(StyleableResources.sliding_tab_layout_styles_bottom_border_thickness, 0));
		}

		if (array.hasValue(StyleableResources.sliding_tab_layout_styles_bottom_border_color)) {
			tabStrip.setBottomBorderColor(array.getColor(StyleableResources.sliding_tab_layout_styles_bottom_border_color, 0));
		}

		if (array.hasValue(StyleableResources.sliding_tab_layout_styles_selected_indicator_thickness)) {
			tabStrip.setSelectedIndicatorThickness((int) array.getDimension(StyleableResources.sliding_tab_layout_styles_selected_indicator_thickness, 0));
		}

		if (array.hasValue(StyleableResources.sliding_tab_layout_styles_selected_indicator_color)) {
			// A single styled color is passed to the strip as a one-element array.
			tabStrip.setSelectedIndicatorColors(new int[]{array.getColor(StyleableResources.sliding_tab_layout_styles_selected_indicator_color, 0)});
		}

		if (array.hasValue(StyleableResources.sliding_tab_layout_styles_divider_thickness)) {
			tabStrip.setDividerThickness((int) array.getDimension(StyleableResources.sliding_tab_layout_styles_divider_thickness, 0));
		}

		if (array.hasValue(StyleableResources.sliding_tab_layout_styles_divider_color)) {
			tabStrip.setDividerColors(new int[]{array.getColor(StyleableResources.sliding_tab_layout_styles_divider_color, 0)});
		}

		if (array.hasValue(StyleableResources.sliding_tab_layout_styles_active_tab_text_color)) {
			selectedTextColor = array.getColor(StyleableResources.sliding_tab_layout_styles_active_tab_text_color, 0);
		}

		if (array.hasValue(StyleableResources.sliding_tab_layout_styles_inactive_tab_text_color)) {
			unselectedTextColor = array.getColor(StyleableResources.sliding_tab_layout_styles_inactive_tab_text_color, 0);
		}

		// The TypedArray is recycled only after every attribute has been read.
		array.recycle();
	}

	 /**
     * Sets the custom tab colorizer
     * 
     * @param tabColorizer the TabColorizer to be set
     */
	public void setCustomTabColorizer(TabColorizer tabColorizer) {
		tabStrip.setCustomTabColorizer(tabColorizer);
	}

	/**
	 * Sets the selected indicator color
	 * 
	 * @param colors the colors to set to the indicator 
	 */
	public void setSelectedIndicatorColors(int... colors) {
		tabStrip.setSelectedIndicatorColors(colors);
	}

	/**
	 * Sets the divider colors 
	 * 
	 * @param colors the colors to set to the divider 
	 */
	public void setDividerColors(int... colors) {
		tabStrip.setDividerColors(colors);
	}

	/** 
	 * Set the {@link ViewPager.OnPageChangeListener}. When using {@link SlidingTabLayout} you are required to set any {@link ViewPager.OnPageChangeListener} through this method .
	 *
	 * @param listener the listener to be set to the PageListener
	 */
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.pageChangeListener = listener;
	}

	/**
	 * Set the viewPager whose pages are shown as tabs
	 * 
	 * @param viewPager the ViewPager to set into this layout
	 */
	public void setViewPager(ViewPager viewPager) {
		// Old tabs are cleared first, so calling this again, or with null, leaves no stale tabs
		// behind.
		tabStrip.removeAllViews();

		this.viewPager = viewPager;
		if (viewPager != null) {
			// This replaces any listener already on the pager, which is why other listeners must
			// go through setOnPageChangeListener.
			viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
			populateTabStrip();
		}
	}

	/*
     * 
     * @param context The Context the view is running in, through which it can access the current theme, resources, etc.
     * @return the TextView that will be used to create a default tab view
     * Create a default view to be used for tabs. This is called if no custom tab layout is set
     */
	protected TextView createDefaultTabView(Context context) {
		TextView textView = new TextView(context);
		textView.setGravity(Gravity.CENTER);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		textView.setTypeface(Typeface.DEFAULT_BOLD);
		if (android.os.Build.VERSION.SDK_INT >= 11) {
			// If we're running on Honeycomb or newer, then we can use the Theme's
			// selectableItemBackground to ensure that the View has a pressed state
			TypedValue outValue = new TypedValue();
			getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
			textView.setBackgroundResource(outValue.resourceId);
		}

		if (android.os.Build.VERSION.SDK_INT >= 14) {
			// If we're running on ICS or newer, enable all-caps to match the Action Bar tab style
			textView.setAllCaps(true);
		}

		// 16dp in pixels on all four sides, for example 48 px at density 3.0.
		int padding = (int) (16 * getResources().getDisplayMetrics().density);
		textView.setPadding(padding, padding, padding, padding);
		return textView;
	}

	 /*
     * Populates the tab strip with tabs 
     * Uses the viewPager adapter to load the tabs
     */
	private void populateTabStrip() {
		// The pager must already have an adapter. Tabs are built once from its current count, so a
		// changed page count needs another setViewPager call.
		final PagerAdapter adapter = viewPager.getAdapter();
		final OnClickListener tabClickListener = new TabClickListener(this);

		for (int i = 0; i < adapter.getCount(); i++) {
			View tabView = null;
			TextView tabTitleView = null;

			// A custom layout must either contain a TextView with tabTitleViewId or be a TextView
			// itself. Otherwise tabTitleView stays null and setText below throws.
			if (tabLayoutResId != 0) {
				// If there is a custom tab view layout id set, try and inflate it
				tabView = LayoutInflater.from(getContext()).inflate(tabLayoutResId, tabStrip, false);
				tabTitleView = (TextView) tabView.findViewById(tabTitleViewId);
			}

			if (tabView == null) {
				tabView = createDefaultTabView(getContext());
			}

			if (tabTitleView == null && TextView.class.isInstance(tabView)) {
				tabTitleView = (TextView) tabView;
			}

			tabTitleView.setText(adapter.getPageTitle(i));
            if(adapter instanceof FragmentPagerAdapter){
				// With a FragmentPagerAdapter, the title view's id becomes the item id, narrowed
				// from long to int.
				tabTitleView.setId((int)((FragmentPagerAdapter)adapter).getItemId(i));
			}
			// updateTabTextColors reads the title view back from this tag.
			tabView.setTag(tabTitleView);
			tabView.setOnClickListener(tabClickListener);

			// Width 0 with weight 1 gives every tab an equal share of the strip's width.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
			tabStrip.addView(tabView, layoutParams);
		}

		// Colors start with tab 0 as selected, whatever the pager's current item is.
		updateTabTextColors(0);

	}

	/*
     * @see android.view.View#onAttachedToWindow()
     *
     * Scrolls to the current page of the view pager when this view is attached to the window.
     */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();

		if (viewPager != null) {
			// Scrolls to the current page with no extra offset.
			scrollToTab(viewPager.getCurrentItem(), 0);
		}
	}

	/*
     * @param position the index of the tab to scroll to
     * @param positionOffset the extra horizontal offset, in pixels, added to the tab's left edge
     */
	final void scrollToTab(int position, int positionOffset) {
		final int tabStripChildCount = tabStrip.getChildCount();
		// Positions outside the existing tabs are ignored, including any call made before tabs
		// exist.
		if (tabStripChildCount == 0 || position < 0 || position >= tabStripChildCount) {
			return;
		}

		View selectedChild = tabStrip.getChildAt(position);
		if (selectedChild != null) {
			int targetScrollX = selectedChild.getLeft() + positionOffset;
			// The first tab at offset 0 is scrolled flush left. Any other target keeps titleOffset
			// free, e.g. a tab at left 300 with titleOffset 72 scrolls to 228.
			if (position > 0 || positionOffset > 0) {
				targetScrollX -= titleOffset;
			}

			scrollTo(targetScrollX, 0);
		}
	}

    /**
     * Sets the text colors of the tab titles, which are not handled by the TabColorizer
     * @param color_index the index of the selected tab
     * The selected tab gets selectedTextColor and all other tabs get unselectedTextColor; nothing is done unless both are set
     */

  public void updateTabTextColors(int color_index){
	  // An index matching no tab leaves every tab in the unselected color.
	  if(selectedTextColor!=null && unselectedTextColor!=null){
		  for(int i=0; i<tabStrip.getChildCount();i++){
			  View tabView=tabStrip.getChildAt(i);
			  int newTabColor=(i==color_index) ? selectedTextColor:unselectedTextColor;
			  TextView title=(TextView)tabView.getTag();
			  title.setTextColor(newTabColor);
		  }

	  }
  }
}
