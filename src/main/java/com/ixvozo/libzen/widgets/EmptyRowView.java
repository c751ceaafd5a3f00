package com.ixvozo.libzen.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ixvozo.libzen.LayoutIds;

/**
 * Row that shows nothing, for detail items with nothing to draw
 */
public class EmptyRowView extends LinearLayout {

	public EmptyRowView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(LayoutIds.detail_invisible_component_layout, this);
	}
}
