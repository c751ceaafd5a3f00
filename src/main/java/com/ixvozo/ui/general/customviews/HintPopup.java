/*
 * Popup window that shows a message from a string resource below an anchor view and closes itself
 * after a delay. The constructor inflates the hint layout, wraps its size to the content and sets
 * the background. setMessage fills the text, and showForDuration shows the popup as a drop-down
 * and posts a DismissHintRunnable on the anchor.
 */
package com.ixvozo.ui.general.customviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvozo.ui.general.DrawableIds;
import com.ixvozo.ui.general.LayoutResources;
import com.ixvozo.ui.general.ViewIdResources;

public class HintPopup extends PopupWindow {

	private TextView messageView;

	public HintPopup(Context context) {
		super(context);

		setWindowLayoutMode(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		View view = LayoutInflater.from(context).inflate(LayoutResources.popup_hint_layout, null);
		messageView = (TextView) view.findViewById(ViewIdResources.textViewMessage); 


		setBackgroundDrawable(context.getResources().getDrawable(DrawableIds.toast));
		setContentView(view);

	}

	public void setMessage(int messageRes) {
		messageView.setText(messageRes);
	}

	public void showForDuration(View anchor, long forDuration) {
		showAsDropDown(anchor);
		// forDuration is in milliseconds, as postDelayed takes it.
		anchor.postDelayed(new DismissHintRunnable(this), forDuration);
	}
}
