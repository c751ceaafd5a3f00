package com.ixvozo.ui.general.components;

import android.view.View;

import com.ixvozo.ui.general.ViewIdResources;

/**
 * Handles clicks on the OK button and the leave-network text of ZenLoginFragment.
 * 
 * */
class ButtonClickListener implements View.OnClickListener {

	final ZenLoginFragment fragment;

	ButtonClickListener(final ZenLoginFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Dispatches by view id. Clicks from any other view are ignored.
	 */
	@Override
	public void onClick(View view) {
		int myId = view.getId();
		// OK only refreshes the fragment's view.
		if (myId == ViewIdResources.buttonOk) {
			fragment.refreshView();
		} else if (myId == ViewIdResources.textViewLeaveNetwork) {
			fragment.leaveNetwork(fragment.getActivity());
		}
	}
}
