package com.ixvozo.ui.general.utils;

import android.content.Context;

public final class DisplayUtils {

	private DisplayUtils() {
	}

	/** Density-independent pixels to pixels, rounded. */
	public static int dpToPx(Context context, int dp) {
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}
}
