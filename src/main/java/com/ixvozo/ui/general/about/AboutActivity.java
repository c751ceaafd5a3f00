/*
 * Shows the about screen. onCreate sets up the layout and toolbar, starts binding to a service
 * through a BinderCallback, and copies any hyperlink array from the launching intent into a field.
 * When the binder arrives, onServiceBound asks the registry for a feature and builds an
 * AboutFragment from its provider's name, description, version and the saved links. If the
 * provider is null it builds an empty AboutFragment instead, and either fragment goes into the
 * middle container. The links reach the fragment only if onCreate stored them before
 * onServiceBound runs.
 */
package com.ixvozo.ui.general.about;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.support.v7.widget.Toolbar;

import com.ixvozo.toolkit.FeatureRegistry;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.zen.ZenFeature;
import com.ixvozo.toolkit.zen.ZenInfoProvider;
import com.ixvozo.ui.general.LayoutResources;
import com.ixvozo.ui.general.StringResources;
import com.ixvozo.ui.general.ViewIdResources;
import com.ixvozo.ui.general.activities.BaseActivity;

import java.util.Arrays;

public class AboutActivity extends BaseActivity {
	/**
	 * Stays null when the intent has no "extra_hyper_links" array, and is then handed to
	 * AboutFragment.newInstance as null.
	 */
	private AboutFragment.ExternalHyperLinkData[] hyperLinks;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.trace();

		setContentView(LayoutResources.fragment_activity);

		Toolbar toolbar = (Toolbar) findViewById(ViewIdResources.tool_bar);
		setupToolbar(toolbar, getString(StringResources.about_action_bar_title), false);

		bindZenService(new BinderCallback(this));
		
		//Check if there are external hyper links extras
		Bundle externalExtras = getIntent().getExtras();
		// getExtras() is null for an intent that carries no extras at all.
		if (externalExtras != null){
			Parcelable[] extras = externalExtras.getParcelableArray("extra_hyper_links");
			if (extras != null){
				// the array read back from the bundle is a plain Parcelable[]
				hyperLinks = Arrays.copyOf(extras, extras.length, AboutFragment.ExternalHyperLinkData[].class);
			}
		}
	}
	
	/**
	 * Runs from BinderCallback once the service connects. The binder must be a FeatureRegistry, or
	 * the cast throws ClassCastException.
	 */
	protected void onServiceBound (IBinder binder) {
		FeatureRegistry features = (FeatureRegistry) binder;
		// 23000 is the id of the Zen feature
		ZenFeature zenFeature = (ZenFeature) features.getFeature(23000);
		ZenInfoProvider zenProvider = zenFeature.getProvider();
		AboutFragment newFragment = null;

		if (zenProvider != null) {
			Context context = getApplicationContext();
			newFragment = AboutFragment.newInstance(zenProvider.getName(context),
											zenProvider.getDescription(context),
											zenProvider.getVersion(context), hyperLinks);
		} else {
			// With no provider, no name, description, version or links reach the fragment.
			newFragment = new AboutFragment();
		}

		addFragment(newFragment, ViewIdResources.middle_part, "AboutFragment");
	}
}
