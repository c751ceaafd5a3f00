/*
 * Handles clicks on the join button. An empty name shows an error; otherwise the join runs only
 * while the network is available, and a toast is shown when it is not.
 */
package com.ixvozo.ui.general.components;

import android.view.View;
import android.widget.Toast;

import com.ixvozo.toolkit.task.ServerUrls;
import com.ixvozo.ui.general.StringResources;
import com.ixvozo.ui.general.ViewIdResources;

class JoinClickListener implements View.OnClickListener {
	final JoinFragment joinFragment;

	JoinClickListener(JoinFragment joinFragment) {
		this.joinFragment = joinFragment;
	}


	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIdResources.buttonJoin) {
			// A name made only of spaces is not empty here, so it passes this check.
			if ("".equals(joinFragment.nameField.getText().toString())) {
				joinFragment.showNameError();
			} else if (ServerUrls.isNetworkAvailable(joinFragment.getActivity())) {
				joinFragment.joinAccount();
			} else {
				String message = joinFragment.getActivity().getString(StringResources.ias_alert_dialog_message);
				Toast.makeText(joinFragment.getActivity(), message, Toast.LENGTH_LONG).show();
			}
		}
	}
}
