/*
 * Shows each PopupOption in the platform's one-line list row; ArrayAdapter fills the row with
 * toString(), which is the option's text.
 */
package com.ixvozo.ui.general.customviews;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

class PopupOptionsAdapter extends ArrayAdapter<PopupOption> {

	PopupOptionsAdapter(Context context, ArrayList<PopupOption> options) {
		super(context, android.R.layout.simple_list_item_1, options);
	}
}
