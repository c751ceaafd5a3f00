package com.ixvozo.ui.ads.facebooknative;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Receives every bitmap passed to StretchingImageView.setImageBitmap, null included, after it has
 * been applied.
 */
public interface ImageBitmapListener {

	/**
	 * Called in {@link StretchingImageView#setImageBitmap(Bitmap)} after the bitmap is
	 * set to the image view 
	 * @param childImageView
	 * @param bitmap the actual bitmap
	 */
	public void onBitmapSet(ImageView childImageView, Bitmap bitmap);

}
