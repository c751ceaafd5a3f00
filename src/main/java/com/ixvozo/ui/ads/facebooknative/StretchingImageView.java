package com.ixvozo.ui.ads.facebooknative;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that will stretch its width to fit the containing viewgroup (like match_parent)
 * and set its height according to the aspect ratio of its drawable
 *
 */
public class StretchingImageView extends ImageView {
	
	private ImageBitmapListener callbacks;
	
	public StretchingImageView(Context context) {
		super(context);
	}	

	public StretchingImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public StretchingImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Only one listener is kept; a later call replaces it, and null removes it.
	 */
	public void setCallbacks(ImageBitmapListener calbacks){
		this.callbacks = calbacks;
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		super.setImageBitmap(bitmap);
		// The listener runs after the bitmap is applied, for every call, including a null bitmap.
		if (callbacks != null) callbacks.onBitmapSet(this, bitmap);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Drawable d = getDrawable();
		if (d != null) {
			int width = MeasureSpec.getSize(widthMeasureSpec);
			int w = width;
			// Height follows the drawable's aspect ratio, rounded up, and the height spec is
			// ignored. Example: width 1080 with a 600x400 drawable gives ceil(1080*400/600) = 720.
			int h = (int)Math.ceil((float)w * d.getIntrinsicHeight() / d.getIntrinsicWidth());
			setMeasuredDimension(w, h);
		}
		else {
			// just fallback in case we don't have the drawable yet
			super.onMeasure(widthMeasureSpec,heightMeasureSpec);
		}
	}
}
