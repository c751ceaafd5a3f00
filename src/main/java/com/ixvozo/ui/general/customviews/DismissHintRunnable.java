/*
 * Dismisses a HintPopup when run, logging a warning instead of failing when dismiss throws
 * IllegalArgumentException.
 */
package com.ixvozo.ui.general.customviews;

import com.ixvozo.toolkit.logging.Logger;

class DismissHintRunnable implements Runnable {

	final HintPopup popup;

	DismissHintRunnable(HintPopup popup) {
		this.popup = popup;
	}

	@Override
	public void run() {
		try {
			popup.dismiss();
		} catch (IllegalArgumentException e) {
			// view was detached from window
			Logger.warn("popup is not attached to view. cannot dismiss");
		}
	}
}
