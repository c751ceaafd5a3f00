package com.ixvozo.libzen.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ixvozo.libzen.LayoutIds;

/**
 * Line between two components of a device's messages
 */
public class SeparatorView extends LinearLayout {

	public SeparatorView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(LayoutIds.messages_separator_layout, this);
	}
}
