package com.ixvozo.ui.abtest.portrait;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;

import com.ixvozo.device.TabletDetector;
import com.ixvozo.device.TabletDetectorHolder;
import com.ixvozo.ui.abtest.AbTestCommand;

/**
 * Enforces a phone to be used in portrait mode only
 */

public class PortraitOrientationCommand implements AbTestCommand {

	protected PortraitPreferences settings;
	
	public PortraitOrientationCommand() {
		// Defaults: a new TabletDetector is handed to the shared TabletDetectorHolder, and a new
		// PortraitPreferences is used.
		this(new TabletDetector(),new PortraitPreferences());
		
	}
	
	/**
	 * Constructor allowing to inject the detector and the preferences.
	 * @param tabletDetector
	 * @param pref
	 */
	protected PortraitOrientationCommand(TabletDetector tabletDetector, PortraitPreferences pref) {
		// A null detector leaves the holder untouched. A null preferences object falls back to a
		// new default, so settings is never null.
		if (tabletDetector != null){
			TabletDetectorHolder.setDetector(tabletDetector);
		}
		
		if (pref != null){
			settings = pref;
		}
		else{
			settings = new PortraitPreferences();	
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.ixvozo.ui.abtest.AbTestCommand#isEligible(android.content.Context)
	 */
	@Override
	public boolean isEligible(Context context) {
		boolean isEligible = false; 
		
		// Both checks must pass: the preference, which defaults to true, and a non-tablet device.
		isEligible = settings.isPortraitOnly(context) 
					 && !TabletDetectorHolder.isTablet(context); //Only handsets are eligible
		return isEligible;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ixvozo.ui.abtest.AbTestCommand#execute(android.content.Context)
	 */
	@Override
	public void execute(Context context) {
		// Only an Activity can request an orientation; any other context is ignored silently.
		if (context instanceof Activity){
			lockPortrait((Activity)context);
		}

	}
	
	protected void lockPortrait(Activity context){
		context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

}
