/*
 * Runs a three-page onboarding tutorial. Three parallel arrays give each page's image, title and
 * description, and the page field indexes them. showPage fills the views, records a screen view
 * and fills the matching dot in an indicator row built in onCreateView. Next taps, swipes and skip
 * move through nextPage, previousPage and finishTutorial, and leaving the last page marks the
 * tutorial shown and opens HomeActivity.
 */
package com.ixvozo.libzen.activities.devices;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.DrawableIds;
import com.ixvozo.libzen.LayoutIds;
import com.ixvozo.libzen.StringResources;
import com.ixvozo.libzen.ViewIds;
import com.ixvozo.libzen.activities.HomeActivity;
import com.ixvozo.toolkit.analytics.Analytics;
import com.ixvozo.toolkit.logging.Logger;

public class TutorialFragment extends BaseFragment {

	/**
	 * The three arrays must have equal length, because tutorialTitles.length alone sets both the
	 * page count and the number of dots.
	 */
	private int[] tutorialImages = { DrawableIds.tutorial_1, DrawableIds.tutorial_2, DrawableIds.tutorial_3 };

	private int[] tutorialTitles = { StringResources.tutorial_1_title,
			StringResources.tutorial_2_title,
			StringResources.tutorial_3_title };

	private int[] tutorialDescriptions = { StringResources.tutorial_1_desc,
			StringResources.tutorial_2_desc,
			StringResources.tutorial_3_desc };

	/**
	 * Zero-based current page, also read by the listeners for event labels. It stays within 0 to
	 * length minus 1.
	 */
	int page = 0;

	private TextView titleView = null;
	private TextView descriptionView = null;
	private ImageView imageView = null;
	private LinearLayout counterLayout = null;

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {

		Logger.trace();
		View v = inflater.inflate(
				LayoutIds.tutorial_fragment, container, false);
		titleView = (TextView) v
				.findViewById(ViewIds.tutorial_title);
		descriptionView = (TextView) v
				.findViewById(ViewIds.tutorial_description);
		imageView = (ImageView) v.findViewById(ViewIds.tutorial_image);
		counterLayout = (LinearLayout) v
				.findViewById(ViewIds.tutorial_counter);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// One shared LayoutParams gives every dot 10 pixels of left and right margin.
		params.setMargins(10, 0, 10, 0);
		for (int i = 0; i < tutorialTitles.length; i++) {
			ImageView imageView = new ImageView(getActivity().getBaseContext());
			imageView
					.setImageResource(DrawableIds.tutorial_scroll_circle_empty);
			imageView.setLayoutParams(params);
			counterLayout.addView(imageView, i);
		}
		// The dots must exist before the first showPage, which colours them by index.
		showPage(page);

		v.setOnTouchListener(new TutorialGestureListener(this, getActivity()));

		TextView nextButton = (TextView) v
				.findViewById(ViewIds.tutorial_next);
		nextButton.setOnClickListener(new TutorialNextClickListener(this));

		TextView skipButton = (TextView) v
				.findViewById(ViewIds.tutorial_skip);
		skipButton.setOnClickListener(new TutorialSkipClickListener(this));

		return v;
	}

	final void nextPage() {
		// On the last page, index 2 of 3, next finishes the tutorial instead of advancing.
		if (page < tutorialTitles.length - 1) {
			page++;
			showPage(page);
		}
		else if (page >= tutorialTitles.length - 1) {
			finishTutorial();
		}
	}

	final void previousPage() {
		if (page > 0) {
			// The swipe event is logged with the page being left, before the decrement.
			trackPage("Onboarding", "Swipe_Right", page);

			page--;
			showPage(page);
		}
	}

	final void finishTutorial() {
		AVGZenApplication.getAppSettings().markTutorialShown();
		// Clears the just-activated flag along with marking the tutorial shown. It then finishes
		// the host activity so Back does not return to the tutorial.
		AVGZenApplication.getAppSettings().setFlag(
				"AVG_JUST_ACTIVATED", false);
		Intent intent = new Intent(getActivity(),
				HomeActivity.class);
		startActivity(intent);
		getActivity().finish();
	}

	@Override
	public String getFragmentName() {
		return "TutorialFragment";
	}

	private void showPage(int position) {
		descriptionView.setText(tutorialDescriptions[position]);
		titleView.setText(tutorialTitles[position]);
		imageView.setImageResource(tutorialImages[position]);

		// Screen names are 1-based, so position 0 is tracked as Onboarding_screen1.
		String screen = "Onboarding_screen" + (position + 1);
		Logger.info("GA -> TutorialFragment: " + screen);
		Analytics.trackScreen(getActivity(), screen);

		for (int i = 0; i < counterLayout.getChildCount(); i++) {
			ImageView imageView = (ImageView) counterLayout.getChildAt(i);
			imageView
					.setImageResource(i == position ? DrawableIds.tutorial_scroll_circle_full
							: DrawableIds.tutorial_scroll_circle_empty);
		}
	}

	void trackPage(String category, String event, int actualPage) {
		// Labels are 1-based too, so an actualPage of 2 is sent as page3.
		Analytics.trackEvent(getActivity(), category, event, "page" + (actualPage + 1), null);
	}
}
