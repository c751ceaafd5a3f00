/*
 * Loads the MessagesFragment's stored messages on a background thread and hands them back on the
 * UI thread. The result is delivered only if the fragment is still added to its activity;
 * otherwise it is dropped and an error is logged.
 */
package com.ixvozo.libzen.activities.devices;

import android.os.AsyncTask;

import com.ixvozo.libzen.state.Screen;
import com.ixvozo.toolkit.logging.Logger;

import java.util.List;

class LoadMessagesTask extends AsyncTask<Void, Void, List<Screen>> {
	final MessagesFragment fragment;

	LoadMessagesTask(MessagesFragment messagesFragment) {
		fragment = messagesFragment;
	}

	@Override
	protected List<Screen> doInBackground(Void... conOptionalParams) {
		return loadMessages(conOptionalParams);
	}

	protected List<Screen> loadMessages(Void... params) {
		List<Screen> messages = fragment.loadMessagesFromStore();

		return messages;
	}

	@Override
	protected void onPostExecute(List<Screen> messages) {
		showMessages(messages);
	}

	protected void showMessages(List<Screen> messages) {
		if (fragment.isAdded()) {
			MessagesFragment.onMessagesLoaded(fragment, messages);
		} else {
			Logger.error("MessagesFragment -> LoadMessagesTask: no added.");
		}
	}
}
