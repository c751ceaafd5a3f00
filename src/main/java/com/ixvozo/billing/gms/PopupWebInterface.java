package com.ixvozo.billing.gms;

import android.webkit.JavascriptInterface;

/**
 * the javascript interface for the pages shown in the template popup
 * 
 */
class PopupWebInterface {
	final GmsWebViewDialogFragment fragment;

	PopupWebInterface(GmsWebViewDialogFragment fragment) {
		this.fragment = fragment;
	}

	@JavascriptInterface
	public void closePopup() {
		if (fragment.isAdded()) {
			fragment.dismissAllowingStateLoss();
		}
	}
}
