/*
 * Builds the EULA screen. It inflates the layout, fills a text view with HTML links to the terms
 * and privacy pages, and hands this fragment to the activate button's click listener. Each start
 * reports a "Welcome" screen view to analytics.
 */
package com.ixvozo.libzen.activities.devices;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ixvozo.libzen.LayoutIds;
import com.ixvozo.libzen.StringResources;
import com.ixvozo.libzen.ViewIds;
import com.ixvozo.libzen.catalog.WebLinks;
import com.ixvozo.toolkit.analytics.Analytics;

public class EulaFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(LayoutIds.activity_eula, container, false);

		TextView txtLinks = (TextView) view.findViewById(ViewIds.txt_eula_links);
		// The string resource is a format string whose two arguments are the terms URL and the
		// privacy URL, both resolved through the hosting activity.
		String eulaLinks = this.getString(StringResources.eula_links, 
				WebLinks.getTosUrl(this.getActivity()), WebLinks.getPrivacyUrl(this.getActivity()));
		// Without LinkMovementMethod the HTML anchors would be drawn but would not respond to
		// taps.
		txtLinks.setMovementMethod(LinkMovementMethod.getInstance());
		txtLinks.setText(Html.fromHtml(eulaLinks));
		
		Button btnActivate =  (Button) view.findViewById(ViewIds.button_activate);
		btnActivate.setOnClickListener(new ActivateClickListener(this));
		
		return view;
	}
	

	@Override
	public void onStart() {
		super.onStart();
		Analytics.trackScreen(this.getActivity(), "Welcome");
	}


	@Override
	public String getFragmentName() {
		return "EULAFragment";
	}
}
