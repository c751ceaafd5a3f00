/*
 * Re-exports under public constants the generated attribute arrays of two custom views, and the
 * index of each attribute within its array. Each index is only meaningful against its own array. A
 * TypedArray obtained with DashboardListItem must be read with the DashboardListItem_ indices, and
 * one obtained with sliding_tab_layout_styles with the sliding_tab_layout_styles_ indices.
 */
package com.ixvozo.ui.general;

/**
 * Aliases for the styleables of the ui views and the indices of their attributes.
 */
public final class StyleableResources {
    //@formatter:off

	public static final int[] DashboardListItem = R.styleable.DashboardListItem;
	/**
	 * These indices are positions within the DashboardListItem array above, so
	 * obtainStyledAttributes with that array yields a TypedArray read at these positions.
	 */
	public static final int DashboardListItem_titleSize = R.styleable.DashboardListItem_titleSize;
	public static final int DashboardListItem_subtitleSize = R.styleable.DashboardListItem_subtitleSize;
	public static final int DashboardListItem_paddingVertical = R.styleable.DashboardListItem_paddingVertical;

	/**
	 * A second, separate styleable whose indices below belong to this array only and must not be
	 * used with DashboardListItem's TypedArray.
	 */
	public static final int[] sliding_tab_layout_styles = R.styleable.sliding_tab_layout_styles;
	public static final int sliding_tab_layout_styles_bottom_border_thickness = R.styleable.sliding_tab_layout_styles_bottom_border_thickness;
	public static final int sliding_tab_layout_styles_bottom_border_color = R.styleable.sliding_tab_layout_styles_bottom_border_color;
	public static final int sliding_tab_layout_styles_selected_indicator_thickness = R.styleable.sliding_tab_layout_styles_selected_indicator_thickness;
	public static final int sliding_tab_layout_styles_selected_indicator_color = R.styleable.sliding_tab_layout_styles_selected_indicator_color;
	public static final int sliding_tab_layout_styles_divider_thickness = R.styleable.sliding_tab_layout_styles_divider_thickness;
	public static final int sliding_tab_layout_styles_divider_color = R.styleable.sliding_tab_layout_styles_divider_color;
	public static final int sliding_tab_layout_styles_active_tab_text_color = R.styleable.sliding_tab_layout_styles_active_tab_text_color;
	public static final int sliding_tab_layout_styles_inactive_tab_text_color = R.styleable.sliding_tab_layout_styles_inactive_tab_text_color;

    //@formatter:on
}
