package com.ixvozo.ui.general.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.ixvozo.toolkit.analytics.Analytics;
import com.ixvozo.ui.general.StringResources;

/**
 * Base of the app's dialogs: an alert dialog around the view from createView(), with a positive
 * button and, when a text is given, a negative one. A click hook that returns true dismisses the
 * dialog; one that returns false keeps it open. The screen name is reported when the dialog shows.
 */
public abstract class BaseDialog extends DialogFragment {

	private String screenName;
	private int title;
	private int buttonText;

	public abstract View createView();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			screenName = savedInstanceState.getString("screenName", screenName);
			title = savedInstanceState.getInt("title", title);
			buttonText = savedInstanceState.getInt("buttonText", buttonText);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("screenName", screenName);
		outState.putInt("title", title);
		outState.putInt("buttonText", buttonText);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setView(createView());
		if (title != 0) {
			builder.setTitle(title);
		}
		// The buttons get their listeners in onStart, so that a click does not always dismiss.
		int positive = buttonText != 0 ? buttonText : getPositiveButtonText();
		if (positive != 0) {
			builder.setPositiveButton(positive, null);
		}
		if (getNegativeButtonText() != 0) {
			builder.setNegativeButton(getNegativeButtonText(), null);
		}
		return builder.create();
	}

	@Override
	public void onStart() {
		super.onStart();
		AlertDialog dialog = (AlertDialog) getDialog();
		if (dialog == null) {
			return;
		}
		View positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		if (positive != null) {
			positive.setOnClickListener(new DialogButtonListener(this, true));
		}
		View negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
		if (negative != null) {
			negative.setOnClickListener(new DialogButtonListener(this, false));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (getScreenName() != null) {
			Analytics.trackScreen(getActivity(), getScreenName());
		}
	}

	/** The title the dialog shows; 0 for none. */
	public void setTitle(int title) {
		this.title = title;
	}

	/** A text for the positive button in place of getPositiveButtonText(). */
	public void setButtonText(int buttonText) {
		this.buttonText = buttonText;
	}

	/** The text of the positive button; 0 for none. */
	public int getPositiveButtonText() {
		return StringResources.ok;
	}

	/** The text of the negative button; 0 for none. */
	public int getNegativeButtonText() {
		return 0;
	}

	protected boolean onPositiveClick() {
		return true;
	}

	protected boolean onNegativeClick() {
		return true;
	}

	protected String getScreenName() {
		return screenName;
	}

	protected void setScreenName(String screenName) {
		this.screenName = screenName;
	}
}
