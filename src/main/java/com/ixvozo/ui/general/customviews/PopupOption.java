package com.ixvozo.ui.general.customviews;

/**
 * An entry of the promotion options popup.
 */
class PopupOption {

	final int id;
	final String text;

	PopupOption(int id, String text) {
		this.id = id;
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}
}
