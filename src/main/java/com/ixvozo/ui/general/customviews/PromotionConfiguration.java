/*
 * Holds a title and the promotion list. The getter hands out the list itself rather than a copy,
 * so a caller that edits it, as the popup's second option does, changes the shown promotions.
 */
package com.ixvozo.ui.general.customviews;

import java.util.ArrayList;

/**
 * The title and the promotions a PromotionAreaView shows.
 */
public class PromotionConfiguration {

	private final String title;
	private final ArrayList<Promotion> promotions;

	public PromotionConfiguration(String title, ArrayList<Promotion> promotions) {
		this.title = title;
		this.promotions = promotions;
	}

	public String getTitle() {
		return title;
	}

	public ArrayList<Promotion> getPromotions() {
		return promotions;
	}
}
