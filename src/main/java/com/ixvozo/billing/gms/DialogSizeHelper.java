package com.ixvozo.billing.gms;

import android.graphics.Point;
import android.support.v4.app.FragmentActivity;

/**
 * the size of the template popup: most of the screen's width, less of it in landscape
 * 
 */
class DialogSizeHelper {

	static Point getDialogSize(FragmentActivity activity, boolean isLandscape) {
		Point size = new Point();
		activity.getWindowManager().getDefaultDisplay().getSize(size);
		size.x = isLandscape ? size.x * 3 / 5 : size.x * 9 / 10;
		return size;
	}
}
