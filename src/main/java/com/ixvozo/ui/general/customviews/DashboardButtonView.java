/*
 * Shows a title, an optional subtitle and an optional action button filled from a
 * DashboardButtonConfig, and hides the parts that are empty. setConfiguration stores the config
 * and calls refreshContent, which calls prepare() before reading any value and then picks a
 * LayoutMode from which strings are present and from hasButton. setupTextWeight sets gravity from
 * isLandscape and applies that mode's visibilities. In modes that show the button, its visibility
 * comes from buttonVisibility.
 */
package com.ixvozo.ui.general.customviews;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvozo.ui.general.LayoutResources;
import com.ixvozo.ui.general.ViewIdResources;

public class DashboardButtonView extends LinearLayout {

	private LinearLayout rootLayout;
	private TextView titleView;
	private TextView subtitleView;
	private Button actionButton;
	/**
	 * Visibility given to the button in the modes that show it; starts at 0, which is
	 * View.VISIBLE, until setButtonVisibility changes it.
	 */
	private int buttonVisibility;
	
	private DashboardButtonConfig configuration;
	
	public void setConfiguration(DashboardButtonConfig buttonConfig) {
		this.configuration = buttonConfig;
		refreshContent();
	}
	
	/**
	 * Does nothing while no configuration is set. Example: title "Speed", empty subtitle and
	 * hasButton false give eOnlyTitle.
	 */
	public void refreshContent() {
		if (configuration != null) {
			configuration.prepare();
			
			boolean hasButton = configuration.hasButton();
			if (hasButton) {
				actionButton.setOnClickListener(configuration.getButtonClickListener());
				actionButton.setText(configuration.getButtonText());
			}
			
			String title = configuration.getTitle();
			// An empty or null title gives eOnlyButton even when hasButton is false; the old text
			// stays but is hidden.
			if ((title == null) || (title.length() == 0)) {
				setupTextWeight(LayoutMode.eOnlyButton);
			} else {
				titleView.setText(title);
				// A null colour keeps whatever text colour the title had before.
				if (configuration.getTitleColor() != null) {
					titleView.setTextColor(getResources().getColor(configuration.getTitleColor().getColorRes()));
				}
				String subtitle = configuration.getSubtitle();
				if ((subtitle == null) || (subtitle.length() == 0)) {
					subtitleView.setText("");
					LayoutMode mode = hasButton ? LayoutMode.eButtonAndTitle : LayoutMode.eOnlyTitle;
					setupTextWeight(mode);
				} else {
					subtitleView.setText(subtitle);
					LayoutMode mode = hasButton ? LayoutMode.eAllItems : LayoutMode.eTitleAndSubTitle;
					setupTextWeight(mode);
				}
			}
		}
	}
	
	private void setupUi(Context context) {
		inflate(context, LayoutResources.dashboard_button_view, this);
		
		rootLayout = (LinearLayout) findViewById(ViewIdResources.root_layout);
		titleView = (TextView) findViewById(ViewIdResources.title);
		subtitleView = (TextView) findViewById(ViewIdResources.subtitle);
		actionButton = (Button) findViewById(ViewIdResources.dashboardButton);
	}
	
	private void setupTextWeight(LayoutMode mode) {
		if (configuration.isLandscape()) {
			rootLayout.setGravity(Gravity.NO_GRAVITY);
		} else {
			rootLayout.setGravity(Gravity.CENTER);
		}
		switch (mode) {
		case eOnlyButton: {
			actionButton.setVisibility(buttonVisibility);
			titleView.setVisibility(View.GONE);
			subtitleView.setVisibility(View.GONE);
			break;
		}
		case eButtonAndTitle: {
			actionButton.setVisibility(buttonVisibility);
			titleView.setVisibility(View.VISIBLE);
			subtitleView.setVisibility(View.GONE);
			break;
		}
		case eTitleAndSubTitle: {
			actionButton.setVisibility(View.GONE);
			titleView.setVisibility(View.VISIBLE);
			subtitleView.setVisibility(View.VISIBLE);
			break;
		}
		case eOnlyTitle: {
			actionButton.setVisibility(View.GONE);
			titleView.setVisibility(View.VISIBLE);
			subtitleView.setVisibility(View.GONE);
			break;
		}
		case eAllItems: {
			actionButton.setVisibility(buttonVisibility);
			titleView.setVisibility(View.VISIBLE);
			subtitleView.setVisibility(View.VISIBLE);
			break;
		}
		// Not reached with the five current modes; it leaves the button's visibility unchanged.
		default: {
			titleView.setVisibility(View.VISIBLE);
			subtitleView.setVisibility(View.VISIBLE);
			break;
		}
		}
	}
	
	/**
	 * Applied now and stored, so a later refresh keeps this visibility instead of resetting the
	 * button.
	 */
	public void setButtonVisibility(int visibility) {
		actionButton.setVisibility(visibility);
		this.buttonVisibility = visibility;
	}

	protected DashboardButtonView() {
		super(null);
	}
}
