package com.ixvozo.ui.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.ixvozo.toolkit.ads.AdsLoadListener;
import com.ixvozo.ui.general.DrawableIds;

import java.util.Locale;

/**
 * Image description for ads removal. 
 */
public class AdsRemoveImageView extends ImageView implements AdsLoadListener{

	public AdsRemoveImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public AdsRemoveImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public AdsRemoveImageView(Context context) {
		super(context);
		init();
	}
	
	/**
	 * Every constructor calls this, so the view always starts hidden, whatever its layout
	 * attributes.
	 */
	private void init() {
		//choose image according to device language
		String lang = Locale.getDefault().getLanguage();
		// Compares only the language code, so every English locale, such as en_US or en_GB, gets
		// the English image; all others share one image.
		if (lang.equals("en")){
			this.setImageResource(DrawableIds.ads_remove_english);
		}else{
			this.setImageResource(DrawableIds.ads_remove_other_languages);
		}
		hide();//hide image by default on unloaded ads. may be changed when loading is complete
	}

	/*
	 * (non-Javadoc)
	 * @see com.ixvozo.toolkit.ads.AdsLoadListener#onAdsLoaded(boolean)
	 */
	@Override
	public void onAdsLoaded(boolean isLoadingComplete) {
		// Shown only once ads have finished loading; an incomplete load hides it again. GONE also
		// frees its layout space.
		if (isLoadingComplete){
			show();
		}
		else{
			hide();
		}
		
	}

	private void hide(){
		this.setVisibility(View.GONE);
	}
	
	private void show(){
		this.setVisibility(View.VISIBLE);
	}
	
}
