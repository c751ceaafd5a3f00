/*
 * Supplies the about screen's share name and description to the toolkit's ZenInfoProvider, reading
 * localized strings and a drawable id from the app's resources through the given Context.
 */
package com.ixvozo.libzen.about;

import android.content.Context;

import com.ixvozo.libzen.DrawableIds;
import com.ixvozo.libzen.StringResources;
import com.ixvozo.toolkit.zen.ZenInfoProvider;

public class AboutZenInfoProvider extends ZenInfoProvider {
	@Override
	public String getName(Context context) {
		return context.getString(StringResources.about_share_subject);
	}

	@Override
	public String getDescription(Context context) {
		return context.getString(StringResources.about_share_body);
	}

	@Override
	public int getVersion(Context context) {
		// The int returned here is the logo's drawable resource id.
		return DrawableIds.welcome_logo_zen;
	}

	@Override
	public String[] getPermissions(Context context) {
		String[] version = { context.getString(StringResources.login_header) };
		return version;
	}
}
