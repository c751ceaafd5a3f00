package com.ixvozo.ui.general.customviews;

/**
 * The side of a TextView a compound drawable sits on.
 */
public enum CompoundDrawablePosition {
	LEFT, TOP, RIGHT, BOTTOM
}
