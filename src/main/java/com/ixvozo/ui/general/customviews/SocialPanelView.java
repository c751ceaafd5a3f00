/*
 * Inflates the social panel layout into itself and reads SocialConfig once, in the constructor, to
 * show or hide the like, share and rate buttons. One SocialPanelClickListener built on this view
 * is set on all three buttons. The share texts stay empty until setShareContent is called.
 */
package com.ixvozo.ui.general.customviews;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixvozo.ui.config.SocialConfig;
import com.ixvozo.ui.config.UiConfigPrefs;
import com.ixvozo.ui.general.LayoutResources;
import com.ixvozo.ui.general.ViewIdResources;
import com.ixvozo.ui.general.rateus.RateUsActivity;

/**
 * Like, share and rate buttons; the config decides which are shown.
 */
public class SocialPanelView extends LinearLayout {

	Context context;
	/**
	 * share() sends whatever subject and text are held at the time of the tap.
	 */
	private String shareSubject = "";
	private String shareText = "";

	public SocialPanelView(Context context) {
		this(context, null);
	}

	public SocialPanelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// With attachToRoot set to true, the inflated views become children of this layout, which
		// lets setupButton find the buttons by id.
		LayoutInflater.from(context).inflate(LayoutResources.social_panel_layout, this, true);
		SocialConfig config = UiConfigPrefs.getSocialConfig(context);
		SocialPanelClickListener listener = new SocialPanelClickListener(this);
		setupButton(ViewIdResources.buttonLike, config.showLike, listener);
		setupButton(ViewIdResources.buttonShare, config.showShare, listener);
		setupButton(ViewIdResources.buttonRate, config.showRate, listener);
	}

	private void setupButton(int id, boolean shown, View.OnClickListener listener) {
		View button = findViewById(id);
		// GONE rather than INVISIBLE, so a hidden button takes no space; its listener is still
		// set.
		button.setVisibility(shown ? View.VISIBLE : View.GONE);
		button.setOnClickListener(listener);
	}

	public void setShareContent(String subject, String text) {
		shareSubject = subject;
		shareText = text;
	}

	/** Opens the app's store page, where it can be liked. */
	void plusOne() {
		// Performs the same store call as rate().
		RateUsActivity.openStorePage(context);
	}

	void share() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
		intent.putExtra(Intent.EXTRA_TEXT, shareText);
		// The chooser is titled with the subject, which is empty if setShareContent was never
		// called.
		context.startActivity(Intent.createChooser(intent, shareSubject));
	}

	void rate() {
		RateUsActivity.openStorePage(context);
	}
}
