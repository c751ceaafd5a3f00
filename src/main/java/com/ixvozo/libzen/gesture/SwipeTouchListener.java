package com.ixvozo.libzen.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.ixvozo.libzen.actions.SwipeGestureListener;

/**
 * Touch listener that turns a fling on its view into onSwipeLeft/Right/Up/Down; subclasses
 * override the directions they handle.
 */
public class SwipeTouchListener implements View.OnTouchListener {

	private final GestureDetector gestureDetector;

	public SwipeTouchListener(Context context) {
		gestureDetector = new GestureDetector(context, new SwipeGestureListener(this));
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	public void onSwipeRight() {
	}

	public void onSwipeLeft() {
	}

	public void onSwipeUp() {
	}

	public void onSwipeDown() {
	}
}
