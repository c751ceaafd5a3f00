package com.ixvozo.ui.general.customviews;

import android.view.View;

/**
 * refreshContent calls prepare, then hasButton, then the title and subtitle getters.
 */
public interface DashboardButtonConfig extends LayoutConfig {

	/**
	 * Called before the view reads the button, title and subtitle
	 * from this configuration.
	 */
	public void prepare();

	public String getButtonText();
	
	public View.OnClickListener getButtonClickListener();
	
	public String getTitle();
	
	public StatusColor getTitleColor();
	
	public String getSubtitle();
	
	/**
	 * When false, the button text and listener are not read.
	 */
	public boolean hasButton();

}
