/*
 * Runs UaClient.verify with a token off the main thread and passes the resulting ResultCode to the
 * listener's onResult. Dialog handling matches HttpRequestTask: a weakly held dialog is shown
 * before the run and dismissed afterwards or on cancellation.
 */
package com.ixvozo.toolkit.zen.client;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

public class VerificationTask extends AsyncTask<Void, Void, ResultCode> {

	private ResultListener listener = null;
	private Context context = null;
	private String token = null;

	private WeakReference<Dialog> dialogRef = null;

	public VerificationTask(Context context, Dialog dialog,
			ResultListener listener, String token) {
		// Keeps the application context so the background call does not hold the caller's Activity
		// context.
		this.context = context.getApplicationContext();
		this.listener = listener;
		this.dialogRef = new WeakReference<Dialog>(dialog);
		this.token = token;
	}

	/**
	 * Attempts to show dialog.
	 * 
	 * This method is called right before the task starts running
	 */
	@Override
	protected void onPreExecute() {
		Dialog dialog = dialogRef.get();
		if (dialog != null) {
			dialog.show();
		}
	}

	@Override
	protected ResultCode doInBackground(Void... params) {
		return doVerify(params);
	}

	protected ResultCode doVerify(Void... reports) {
		ResultCode result = UaClient.verify(this.context, this.token);
		return result;
	}

	@Override
	protected void onPostExecute(ResultCode response) {
		deliverResult(response);
	}

	/**
	 * Dismisses the dialog before notifying the listener; with a null listener the result is
	 * dropped.
	 */
	protected void deliverResult(ResultCode response) {

		dismissDialog();

		if (listener != null) {
			listener.onResult(response);
		}
	}

	/**
	 * A cancelled task never reaches onPostExecute, so the listener gets no ResultCode.
	 */
	@Override
	protected void onCancelled() {
		super.onCancelled();
		dismissDialog();
	}

	private void dismissDialog() {
		Dialog dialog = dialogRef.get();
		if (dialog != null) {
			try {
				dialog.dismiss();
			} catch (IllegalArgumentException ex) {
				// never mind.
			}
		}
	}
}
