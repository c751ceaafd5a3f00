package com.ixvozo.ui.general.customviews;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.ixvozo.toolkit.license.LicenseManager;
import com.ixvozo.toolkit.zen.client.UaClient;
import com.ixvozo.toolkit.zen.client.VerificationTask;
import com.ixvozo.ui.general.StringResources;
import com.ixvozo.ui.general.components.ZenAppLauncher;

/**
 * The logout dialog: the account is managed in the Zen app, which signs out when it is this app,
 * else it opens that app, or installs it when it is missing.
 */
public class ZenAppDialog extends AlertDialogFragment {

	@Override
	protected String getTitle(Context context) {
		return context.getString(StringResources.logout_dialog_title);
	}

	@Override
	protected String getMessage(Context context) {
		return context.getString(StringResources.logout_dialog);
	}

	@Override
	protected String getPositiveText(Context context) {
		return context.getString(StringResources.ok);
	}

	@Override
	protected DialogInterface.OnClickListener getPositiveClickListener(final Context context) {
		if (!ZenAppLauncher.ZEN_PACKAGE.equals(context.getPackageName())) {
			return new OpenAppClickListener(this);
		}
		// This app is the Zen app: it signs out here, and the state is refreshed once the server has
		// answered.
		return new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				UaClient.forceLogout(context);
				new VerificationTask(context, null, new ZenLoginCallback(ZenAppDialog.this, context), "logoutFromZen").execute();
			}
		};
	}

	@Override
	protected String getNegativeText(Context context) {
		return context.getString(StringResources.cancel);
	}

	@Override
	protected String getNeutralText(Context context) {
		return null;
	}

	/**
	 * @return the package of the installed Zen app, or "" when it is not installed
	 */
	String getInstalledAppPackage(Context context) {
		return ZenAppLauncher.isInstalled(context) ? ZenAppLauncher.ZEN_PACKAGE : "";
	}

	void installApp(Activity activity) {
		ZenAppLauncher.open(activity, LicenseManager.getLicense(), "LogoutDialog");
	}
}
