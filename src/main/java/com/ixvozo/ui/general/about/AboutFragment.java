/*
 * Builds the about screen from arguments set by newInstance: a logo resource, name, description
 * and an array of extra links. onCreateView inflates the layout, formats the version line from the
 * package manager's version name and wires the three fixed links. It then appends one TextView per
 * extra link beside the source-licence link and passes every link view to LinkUtils, whose boolean
 * result is kept in browserAvailable. handleClick toasts the description when one was given, and
 * ExternalHyperLinkData carries each extra link through the argument Bundle as a Parcelable.
 */
package com.ixvozo.ui.general.about;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.general.LayoutResources;
import com.ixvozo.ui.general.StringResources;
import com.ixvozo.ui.general.ViewIdResources;
import com.ixvozo.ui.general.customviews.SocialPanelView;
import com.ixvozo.ui.general.fragments.BaseUiFragment;
import com.ixvozo.ui.general.notification.LinkUtils;

import java.util.ArrayList;

/**
 * The about page: the app's logo, name and version, the terms, privacy and open-source links and
 * any extra links the caller passes. A tap on the logo shows the app's description.
 */
public class AboutFragment extends BaseUiFragment {

	private static final String ARG_NAME = "name";
	private static final String ARG_DESCRIPTION = "description";
	private static final String ARG_LOGO = "logo";
	private static final String ARG_LINKS = "links";

	/**
	 * Assigned from LinkUtils.linkifyViews at the end of onCreateView; it stays false until the
	 * view has been created.
	 */
	boolean browserAvailable;

	public AboutFragment() {
	}

	/**
	 * @param version the provider's version entry: the app's logo
	 */
	public static AboutFragment newInstance(String name, String description, int version, ExternalHyperLinkData[] links) {
		Bundle args = new Bundle();
		args.putString(ARG_NAME, name);
		args.putString(ARG_DESCRIPTION, description);
		// The version parameter is stored as the logo resource id, and 0 leaves the layout's
		// default image in place (see onCreateView).
		args.putInt(ARG_LOGO, version);
		args.putParcelableArray(ARG_LINKS, links);
		AboutFragment fragment = new AboutFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutResources.about_layout, container, false);
		// An empty Bundle stands in for missing arguments, so each lookup below falls back to its
		// default: 0 for the logo, null for name and links.
		Bundle args = getArguments() != null ? getArguments() : new Bundle();

		ImageView logo = (ImageView) view.findViewById(ViewIdResources.imageViewAboutAppIcon);
		// getInt returns 0 for an absent key, and 0 is not a valid Android resource id, so in that
		// case the layout's own image stays.
		if (args.getInt(ARG_LOGO) != 0) {
			logo.setImageResource(args.getInt(ARG_LOGO));
		}
		logo.setOnClickListener(new FragmentClickListener(this));

		// Stays empty if the package lookup fails, so the version line still renders, just without
		// a version.
		String versionName = "";
		try {
			versionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Logger.error(e.getMessage());
		}
		// A null name is replaced by an empty string before it is formatted into the version text.
		String name = args.getString(ARG_NAME) != null ? args.getString(ARG_NAME) : "";
		((TextView) view.findViewById(ViewIdResources.textViewAboutVersion)).setText(getString(StringResources.about_version, name, versionName));
		((SocialPanelView) view.findViewById(ViewIdResources.socialPanelView)).setShareContent(getString(StringResources.about_share_subject), getString(StringResources.about_share_body));

		// Collected so that the fixed links and the extra ones all go through the single linkify
		// call at the end.
		ArrayList<TextView> links = new ArrayList<TextView>();
		links.add(link(view, ViewIdResources.textViewTermsHyperlink, new TermsClickListener(this)));
		links.add(link(view, ViewIdResources.textViewPrivacyHyperlink, new PrivacyClickListener(this)));
		links.add(link(view, ViewIdResources.textViewSourceLicHyperlink, new SourceClickListener(this)));

		Parcelable[] extraLinks = args.getParcelableArray(ARG_LINKS);
		if (extraLinks != null) {
			// Extra links go into the same container as the source-licence link, appended after
			// the children it already has.
			ViewGroup parent = (ViewGroup) view.findViewById(ViewIdResources.textViewSourceLicHyperlink).getParent();
			for (Parcelable parcelable : extraLinks) {
				// The cast relies on the array having been written by newInstance; any other
				// Parcelable type here throws ClassCastException.
				ExternalHyperLinkData data = (ExternalHyperLinkData) parcelable;
				TextView textView = new TextView(getActivity());
				// url and text are spliced into an anchor tag, e.g. url u and text t become <a
				// href="u">t</a>.
				textView.setText(Html.fromHtml("<a href=\"" + data.url + "\">" + data.text + "</a>"));
				textView.setOnClickListener(new HyperLinkClickListener(this, data));
				parent.addView(textView);
				links.add(textView);
			}
		}
		// Must run after every link view, extras included, is in the list.
		browserAvailable = LinkUtils.linkifyViews(getActivity(), links);
		return view;
	}

	/**
	 * The id must exist in the inflated layout, otherwise findViewById returns null and
	 * setOnClickListener throws.
	 */
	private static TextView link(View view, int id, View.OnClickListener listener) {
		TextView textView = (TextView) view.findViewById(id);
		textView.setOnClickListener(listener);
		return textView;
	}

	@Override
	public int getTitleResId() {
		return StringResources.about_action_bar_title;
	}

	void handleClick() {
		// Reads the arguments directly each time; without arguments or without a description
		// nothing is shown.
		String description = getArguments() == null ? null : getArguments().getString(ARG_DESCRIPTION);
		if (description != null) {
			Toast.makeText(getActivity(), description, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * A link another app adds to the page, with its analytics event.
	 */
	public static class ExternalHyperLinkData implements Parcelable {

		/**
		 * Android's Parcelable contract needs this public static CREATOR for getParcelableArray to
		 * rebuild instances.
		 */
		public static final Creator<ExternalHyperLinkData> CREATOR = new ExternalHyperLinkDataCreator();

		public String category;
		public String action;
		public String label;
		public String text;
		public String url;

		/**
		 * Reads the fields in exactly the order writeToParcel writes them, so the two must change
		 * together.
		 */
		public ExternalHyperLinkData(Parcel parcel) {
			category = parcel.readString();
			action = parcel.readString();
			label = parcel.readString();
			text = parcel.readString();
			url = parcel.readString();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * The write order is category, action, label, text, url, and it must match the Parcel
		 * constructor.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(category);
			dest.writeString(action);
			dest.writeString(label);
			dest.writeString(text);
			dest.writeString(url);
		}
	}
}
