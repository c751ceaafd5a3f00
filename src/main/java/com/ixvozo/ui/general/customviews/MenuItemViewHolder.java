/*
 * Caches a drawer row's button and divider in the row's tag.
 */
package com.ixvozo.ui.general.customviews;

import android.view.View;
import android.widget.Button;

class MenuItemViewHolder {

	public Button button;
	public View divider;
}
