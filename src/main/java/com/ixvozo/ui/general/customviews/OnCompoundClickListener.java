package com.ixvozo.ui.general.customviews;

/**
 * A tap on one of the compound drawables of a ClickableImageEditText.
 */
public interface OnCompoundClickListener {

	void onCompoundClick(CompoundDrawablePosition position);
}
