/*
 * Handles a choice in a promotion's options popup. The branch is chosen by the option's id, not by
 * the row position, and the view's configuration list, adapter and popup are changed directly.
 */
package com.ixvozo.ui.general.customviews;

import android.content.ActivityNotFoundException;
import android.view.View;
import android.widget.AdapterView;

import com.ixvozo.toolkit.logging.Logger;

import java.util.ArrayList;

/**
 * Option 1 starts the promotion's action, option 2 (not interested) takes the promotion off the
 * list; the popup closes either way.
 */
class PopupItemClickListener implements AdapterView.OnItemClickListener {

	final PromotionAreaView view;
	final Promotion promotion;
	final ArrayList<PopupOption> options;

	PopupItemClickListener(PromotionAreaView view, Promotion promotion, ArrayList<PopupOption> options) {
		this.view = view;
		this.promotion = promotion;
		this.options = options;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
		// Other ids, and option 1 with a null action, do nothing except close the popup.
		int option = options.get(position).id;
		if (option == 1 && promotion.getAction() != null) {
			try {
				view.getContext().startActivity(promotion.getAction());
			} catch (ActivityNotFoundException e) {
				Logger.error("PromotionAreaView: no activity for " + promotion.getAction());
			}
		} else if (option == 2) {
			// getPromotions returns the configuration's own list, so this removal changes what the
			// view shows; the adapter is then notified and the view refreshed.
			view.configuration.getPromotions().remove(promotion);
			view.promotionsAdapter.notifyDataSetChanged();
			view.refresh();
		}
		view.optionsPopup.dismiss();
	}
}
