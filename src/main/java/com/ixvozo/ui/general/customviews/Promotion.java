package com.ixvozo.ui.general.customviews;

import android.content.Intent;

/**
 * One entry of a promotion area: its text, its type and the activity its action starts.
 */
public class Promotion {

	private final PromotionType type;
	private final String text;
	private final Intent action;

	public Promotion(PromotionType type, String text, Intent action) {
		this.type = type;
		this.text = text;
		this.action = action;
	}

	public PromotionType getType() {
		return type;
	}

	public String getText() {
		return text;
	}

	public Intent getAction() {
		return action;
	}
}
