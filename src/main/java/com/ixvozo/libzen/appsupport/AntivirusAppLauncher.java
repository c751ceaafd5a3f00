package com.ixvozo.libzen.appsupport;

import android.content.Context;
import android.content.Intent;

public class AntivirusAppLauncher {

	/**
	 * The order matters, because findInstalledPackage returns the first entry that has a launch
	 * intent.
	 */
	public static final String[] avPackageNames = new String[] {
			"com.antivirus", "com.antivirus.tablet", "org.antivirus",
			"org.antivirus.tablet", "com.s.antivirus", "store.antivirus",
			"oem.antivirus", "ingramhi.antivirus", "ingramlow.antivirus",
			"avg.antivirus", "avgmobile.antivirus", "com.ingramlow.antivirus",
			"com.tcl.antivirus"
	};
	public static final String[] cleanerPackageNames = new String[] {
			"com.ixvozo.cleaner", "com.oem.cleaner", "com.store.cleaner",
			"com.s.cleaner", "com.mpc.cleaner" };

	/**
	 * Checks whether AntiVirus is installed.
	 * 
	 * @param context
	 *            Context of the current activity.
	 * @return True if one of the AV packages is installed.
	 */
	public static boolean isAntivirusInstalled(Context context) {
		return findInstalledPackage(context, avPackageNames) != null;
	}

	/**
	 * Checks whether Cleaner is installed.
	 * 
	 * @param context
	 *            Context of the current activity.
	 * @return True if one of the Cleaner packages is installed.
	 */
	public static boolean isCleanerInstalled(Context context) {
		return findInstalledPackage(context, cleanerPackageNames) != null;
	}

	/**
	 * Checks whether the given product is installed.
	 * 
	 * @param context
	 *            Context of the current activity.
	 * @param installedProduct
	 *            "android_AV" or "android_cleaner".
	 * @return True if installedProduct is "android_AV" and AV is installed, or
	 *         installedProduct is "android_cleaner" and Cleaner is installed.
	 *         Otherwise: False.
	 */
	public static boolean isProductInstalled(Context context,
			String installedProduct) {
		// installedProduct must not be null. These keys match the app keys that
		// SpecialNotifications reads from a Device. Any other value gives false.
		if (installedProduct.equals("android_AV")) {
			return isAntivirusInstalled(context);
		} else if (installedProduct.equals("android_cleaner")) {
			return isCleanerInstalled(context);
		} else
			return false;
	}

	/**
	 * Open Antivirus application and add extra parameter to deliver data.
	 * 
	 * @param context
	 *            - Current main activity.
	 * @param screenToGo
	 *            - The desired screen to go, or null.
	 * @return True if AV was launched, false otherwise.
	 */
	public static boolean openAntivirusScreen(Context context,
			ZenScreen screenToGo) {
		// A package counts as installed only if it has a launcher activity, so an install without
		// one is treated as absent.
		String installedAntivirus = findInstalledPackage(context,
				avPackageNames);
		if (installedAntivirus != null) {
			Intent i = context.getPackageManager().getLaunchIntentForPackage(
					installedAntivirus);
			if (i != null) {
				// A null screen or HOME adds no extra, so the app opens on its default screen.
				if (screenToGo != null) {
					switch (screenToGo) {
					case PROTECTION:
						i.putExtra("screen_to_go", "protection");
						break;
					case PERFORMANCE:
						i.putExtra("screen_to_go", "performance");
						break;
					case ANTITHEFT:
						i.putExtra("screen_to_go", "antitheft");
						break;
					case PRIVACY:
						i.putExtra("screen_to_go", "privacy");
						break;
					default:
						break;
					}
				}

				// Needed because the context may not be an Activity, and starting an activity from
				// a non-Activity context requires a new task.
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(i);
				// Returns true once the launch is requested. A package with no launch intent makes
				// the method fall through to false.
				return true;
			}
		}
		return false;
	}

	/**
	 * Finds the Package name of the first product in the list of packages sent
	 * to the method,
	 * 
	 * @param context
	 *            Context of the current activity.
	 * @param packageNames
	 *            Array of Product Package Names.
	 * @return Package name of the first product found in the list. If no
	 *         installed product is found, will return null.
	 */
	public static String findInstalledPackage(Context context,
			String[] packageNames) {
		// Checks in array order and stops at the first hit, so an empty array returns null.
		for (String packageName : packageNames) {
			Intent i = context.getPackageManager()
					.getLaunchIntentForPackage(packageName);
			if (i != null) {
				return packageName;
			}
		}
		return null;
	}

	/**
	 * Checks if either Antivirus or Cleaner is installed on the Device
	 * 
	 * @param context
	 *            Context of the current Activity.
	 * @return True if either product is installed on the device
	 */
	public static boolean isAnyProductInstalled(Context context) {
		// Cleaner is checked first, so the antivirus lookup runs only when no cleaner package is
		// found.
		return isCleanerInstalled(context) || isAntivirusInstalled(context)
				;
	}
}
