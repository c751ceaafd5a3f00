/*
 * Fills the about screen with a toolbar title, the installed version from the package manager,
 * underlined terms and privacy labels with click listeners, share text for the social panel, and a
 * back control.
 */
package com.ixvozo.zen.activities;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.widget.TextView;

import com.ixvozo.ui.general.customviews.SocialPanelView;
import com.ixvozo.zen.R;

public class AboutActivity extends BaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		setupToolbar();
		((TextView)findViewById(R.id.bar_title)).setText(R.string.about_title);

		// version
		try
		{
			// Flag 0 asks for no extra package details, since only versionName is read; if the
			// lookup fails, the version label keeps its layout text and the error is only logged.
			String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;

			TextView aboutTv = (TextView) findViewById(R.id.textViewAboutVersion);
			aboutTv.setText(getString(R.string.about_version) + "  " + version);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
			Log.e("AVGZEN", "Fail when load the version");
		}

		// underline TOS link
		TextView tosLinkLabel = (TextView) findViewById(R.id.textViewTermsHyperlink);
		String tosLinkText = getString(R.string.about_link_tos);
		SpannableString content = new SpannableString(tosLinkText);
		// The span covers index 0 to the full length, so the whole label is underlined; the
		// privacy label below repeats the same steps with a fresh SpannableString.
		content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
		tosLinkLabel.setText(content);
		tosLinkLabel.setOnClickListener(new TermsClickListener(this));

		// underline Privacy Policy link
		TextView privacyLinkLabel = (TextView) findViewById(R.id.textViewPrivacyHyperlink);
		String privacyLinkText = getString(R.string.about_link_privacy);
		content = new SpannableString(privacyLinkText);
		content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
		privacyLinkLabel.setText(content);
		privacyLinkLabel.setOnClickListener(new PrivacyClickListener(this));
		
		SocialPanelView socialPanelView = (SocialPanelView) findViewById(R.id.socialPanelView);
		socialPanelView.setShareContent(getString(R.string.about_share_subject), getString(R.string.about_share_body));
		
		findViewById(R.id.click_to_back).setOnClickListener(new BackClickListener(this));
	}
}
