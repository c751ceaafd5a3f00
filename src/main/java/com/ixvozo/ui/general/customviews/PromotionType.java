package com.ixvozo.ui.general.customviews;

/**
 * What a promotion's action does: turn a feature on, install an app or set one up.
 */
public enum PromotionType {
	ENABLE, INSTALL, SETUP
}
