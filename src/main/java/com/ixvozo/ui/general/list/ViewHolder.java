/*
 * Holds the views of one settings row. SettingsAdapter.findItemViews looks them up once, and the
 * holder rides in the row's tag so a recycled row needs no new lookups.
 */
package com.ixvozo.ui.general.list;

import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ViewHolder {

	final SettingsAdapter adapter;
	public TextView titleView;
	public TextView summaryView;
	public CompoundButton checkView;
	public ImageView selectionView;
	public LinearLayout headerView;
	public ImageView separatorView;

	public ViewHolder(SettingsAdapter abstractListAdapter) {
		this.adapter = abstractListAdapter;
	}
}
