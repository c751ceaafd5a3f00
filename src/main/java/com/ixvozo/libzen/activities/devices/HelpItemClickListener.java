/*
 * Forwards a tap on a help list row to the fragment, passing only its position, which selects the
 * action.
 */
package com.ixvozo.libzen.activities.devices;

import android.view.View;
import android.widget.AdapterView;

class HelpItemClickListener implements AdapterView.OnItemClickListener {
	final HelpFragment owner;

	HelpItemClickListener(HelpFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		owner.onHelpOptionClicked(position);
	}

}
