package com.ixvozo.libzen.activities.devices;

import android.content.Context;

import com.ixvozo.libzen.gesture.SwipeTouchListener;

/**
 * Gesture listener for TutorialFragment
 * 
 * it listens for left/right swipes and invokes new page display
 */

class TutorialGestureListener extends SwipeTouchListener {

	final TutorialFragment fragment;

	TutorialGestureListener(TutorialFragment tutorialFragment, Context context) {
		super(context);
		fragment = tutorialFragment;
	}

	@Override
	public void onSwipeRight() {
		fragment.previousPage();
	}

	@Override
	public void onSwipeLeft() {
		// A left swipe is tracked with the current page before nextPage moves on. Right swipes are
		// tracked inside previousPage, and only when a previous page exists.
		fragment.trackPage("Onboarding", "Swipe", fragment.page);

		fragment.nextPage();
	}

}
