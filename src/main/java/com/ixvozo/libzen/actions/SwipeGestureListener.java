/*
 * Turns fling gestures into swipe calls on a SwipeTouchListener, choosing the dominant axis and
 * the direction from the sign of the movement.
 */
package com.ixvozo.libzen.actions;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ixvozo.libzen.gesture.SwipeTouchListener;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

	/**
	 * Both limits must be exceeded on the chosen axis: distance in pixels and speed in pixels per
	 * second, as GestureDetector reports them.
	 */
	private static final float SWIPE_THRESHOLD = 100.0F;
	private static final float SWIPE_THRESHOLD_VELOCITY = 100.0F;

	final SwipeTouchListener gestureTarget;
	
	public SwipeGestureListener(SwipeTouchListener target) {
		gestureTarget = target;
	}
	
	@Override
	public boolean onDown(MotionEvent e) {
		// Claims every down event; this value is what GestureDetector.onTouchEvent reports for
		// that event.
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		boolean result = false;
		try {
			float diffX = e2.getX() - e1.getX();
			float diffY = e2.getY() - e1.getY();
			// The larger displacement picks the axis. For example, diffX 150, diffY -40 and
			// velocityX 300 give onSwipeRight, while diffX 80 fires nothing.
			if (Math.abs(diffX) > Math.abs(diffY)) {
				if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					if (diffX > 0) {
						gestureTarget.onSwipeRight();
					} else {
						gestureTarget.onSwipeLeft();
					}
				}
			} else {
				if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
					if (diffY > 0) {
						gestureTarget.onSwipeDown();
					} else {
						gestureTarget.onSwipeUp();
					}
				}
			}
			// true is returned even when no swipe fired; only an exception gives false.
			result = true;
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return result;
	}	
}
