/*
 * Binds each Promotion's text into a row inflated from promotion_area_item, or into the recycled
 * row the list hands back.
 */
package com.ixvozo.ui.general.customviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixvozo.ui.general.R;
import com.ixvozo.ui.general.ViewIdResources;

import java.util.ArrayList;

/**
 * Rows of promotions: the text and the options button the popup is anchored to.
 */
class PromotionsAdapter extends ArrayAdapter<Promotion> {

	PromotionsAdapter(Context context, ArrayList<Promotion> promotions) {
		// The layout id 0 is never used, because getView inflates its own row instead of relying
		// on ArrayAdapter's default row.
		super(context, 0, promotions);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The text is set on both paths, so a recycled row never keeps the text of the promotion
		// it showed before.
		View row = convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(R.layout.promotion_area_item, parent, false);
		((TextView) row.findViewById(ViewIdResources.textViewPromotionText)).setText(getItem(position).getText());
		return row;
	}
}
