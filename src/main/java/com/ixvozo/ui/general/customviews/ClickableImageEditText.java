package com.ixvozo.ui.general.customviews;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText that reports touches on its compound drawables to an OnCompoundClickListener. Only
 * ACTION_DOWN is hit-tested; every other action goes straight to the superclass.
 */
public class ClickableImageEditText extends EditText
{
	/**
	 * Stores the right drawable of this field
	 */
	private Drawable rightDrawable;
	/**
	 * Stores the left drawable of this field
	 */
	private Drawable leftDrawable;
	/**
	 * Stores the top drawable of this field
	 */
	private Drawable topDrawable;
	/**
	 * Stores the bottom drawable of this field
	 */
	private Drawable bottomDrawable;

	/**
	 * Listener notified when a compound drawable of this field is touched
	 */
	private OnCompoundClickListener compoundClickListener;
	/**
	 * Keeps the latest X pixel position of a touch event on this field
	 */
	private int touchX;
	/**
	 * Keeps the latest Y pixel position of a touch event on this field
	 */
	private int touchY;

	public ClickableImageEditText(Context context)
	{
		this(context, null);
	}

	public ClickableImageEditText(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public ClickableImageEditText(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	@Override
	protected void finalize() throws Throwable
	{
		rightDrawable = null;
		bottomDrawable = null;
		leftDrawable = null;
		topDrawable = null;
		super.finalize();
	}
	
	/**
	 * Drawables are tested in the order bottom, top, left, right, and the first hit wins. Bottom
	 * and top use their bounds placed where the field draws them, while left and right allow a
	 * 13-unit touch margin.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		boolean rVal = false;
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			touchX = (int) event.getX();
			touchY = (int) event.getY();

			// this works for easy listening on the bottomDrawable
			if ((bottomDrawable != null) && (bottomDrawable.getBounds().contains(touchX - getCenteredDrawableLeft(bottomDrawable), touchY - (getHeight() - getPaddingBottom() - bottomDrawable.getBounds().height()))))
			{
				if (compoundClickListener != null)
					compoundClickListener.onCompoundClick(CompoundDrawablePosition.BOTTOM);
				rVal = super.onTouchEvent(event);
			}
			// this works for easy listening on the topDrawable
			else if ((topDrawable != null) && (topDrawable.getBounds().contains(touchX - getCenteredDrawableLeft(topDrawable), touchY - getPaddingTop())))
			{
				if (compoundClickListener != null)
					compoundClickListener.onCompoundClick(CompoundDrawablePosition.TOP);
				rVal = super.onTouchEvent(event);
			}
			else
			{
				// this works for easy listening on the leftDrawable
				if (leftDrawable != null)
				{
					Rect bounds = leftDrawable.getBounds();

					final float DRAWABLE_TOUCH_PIXEL_ERROR_TRESHOLD = 13;

					final float scale = getResources().getDisplayMetrics().density;
					// Converts 13 dp to pixels, rounded. For example, at density 2.0, 13 * 2 + 0.5
					// = 26.5 gives 26.
					int tempLeft = (int) (DRAWABLE_TOUCH_PIXEL_ERROR_TRESHOLD * scale + 0.5);

					int adjustedTouchX = touchX;
					int adjustedTouchY = touchY;

					if (!(bounds.contains(touchX, touchY)))
					{
						// A miss is retried with both coordinates pulled back by the margin. If a
						// result is at or below zero, it keeps the raw value, and Y is then
						// lowered to X when X is smaller.
						adjustedTouchX = touchX - tempLeft;
						adjustedTouchY = touchY - tempLeft;
						adjustedTouchX = (adjustedTouchX <= 0) ? touchX : adjustedTouchX;
						adjustedTouchY = (adjustedTouchY <= 0) ? touchY : adjustedTouchY;

						if (adjustedTouchX < adjustedTouchY)
						{
							adjustedTouchY = adjustedTouchX;
						}
					}

					if (bounds.contains(adjustedTouchX, adjustedTouchY) && compoundClickListener != null)
					{
						compoundClickListener.onCompoundClick(CompoundDrawablePosition.LEFT);

						// The DOWN becomes a cancel and is never passed to the superclass. Because
						// of the early return, the right drawable is not tested.
						event.setAction(MotionEvent.ACTION_CANCEL);

						return false;
					}
				}
				// this works for easy listening on the rightDrawable
				if (rightDrawable != null)
				{
					Rect bounds = rightDrawable.getBounds();

					final float DRAWABLE_TOUCH_PIXEL_ERROR_TRESHOLD = 13;

					// This margin is 13 raw pixels and is not density-scaled like the left one.
					int tempRight = (int) (DRAWABLE_TOUCH_PIXEL_ERROR_TRESHOLD);

					int adjustedTouchX = touchX + tempRight;
					int adjustedTouchY = touchY - tempRight;

					// X becomes the distance from the right edge, less the margin. For example,
					// width 400 and a touch at 370 give 400 - 383 = 17.
					adjustedTouchX = getWidth() - adjustedTouchX;
					// Within the margin of the right edge the result is not positive, so the
					// margin is added back. For example, a touch at 395 gives -8 + 13 = 5.
					adjustedTouchX = (adjustedTouchX <= 0) ? adjustedTouchX + tempRight : adjustedTouchX;
					adjustedTouchY = (adjustedTouchY <= 0) ? touchY : adjustedTouchY;

					if (bounds.contains(adjustedTouchX, adjustedTouchY) && compoundClickListener != null)
					{
						compoundClickListener.onCompoundClick(CompoundDrawablePosition.RIGHT);

						event.setAction(MotionEvent.ACTION_CANCEL);

						rVal = false;
					}
					else
					{
						rVal = super.onTouchEvent(event);
					}
				}
				else
				{
					rVal = super.onTouchEvent(event);
				}
			}
		}
		else
		{
			rVal = super.onTouchEvent(event);
		}

		return rVal;
	}

	/**
	 * Set the @compoundClickListener
	 * 
	 * @param compoundClickListener
	 *            The compound click listener to set
	 */
	public void setCompoundClickListener(OnCompoundClickListener compoundClickListener)
	{
		this.compoundClickListener = compoundClickListener;
	}

	/**
	 * Returns the X offset at which a top or bottom drawable is drawn, centred between the
	 * compound paddings.
	 */
	private int getCenteredDrawableLeft(Drawable drawable)
	{
		int hspace = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
		return getCompoundPaddingLeft() + (hspace - drawable.getBounds().width()) / 2;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.TextView#setCompoundDrawables(android.graphics.drawable.Drawable, android.graphics.drawable.Drawable, android.graphics.drawable.Drawable, android.graphics.drawable.Drawable)
	 */
	@Override
	public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom)
	{
		// A null side clears the stored drawable, matching what the superclass receives.
		leftDrawable = left;
		rightDrawable = right;
		topDrawable = top;
		bottomDrawable = bottom;

		super.setCompoundDrawables(left, top, right, bottom);
	}
}
