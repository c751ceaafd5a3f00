/*
 * Forwards a tap on a promotion row to showOptionsPopup, passing the row's position and the row
 * view itself.
 */
package com.ixvozo.ui.general.customviews;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the options popup of the tapped promotion.
 */
class PromotionItemClickListener implements AdapterView.OnItemClickListener {

	final PromotionAreaView view;

	PromotionItemClickListener(PromotionAreaView view) {
		this.view = view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
		view.showOptionsPopup(position, row);
	}
}
