/*
 * Turns a json value into a concrete Application subclass chosen by its "id" string. The id picks
 * a class, and the same json value and that class are then passed to context.a, whose result is
 * returned.
 */
package com.ixvozo.zen.model.json.mapper;

import com.ixvozo.zen.model.json.application.AntivirusAndroidApp;
import com.ixvozo.zen.model.json.application.AntivirusMacApp;
import com.ixvozo.zen.model.json.application.AntivirusPCApp;
import com.ixvozo.zen.model.json.application.Application;
import com.ixvozo.zen.model.json.application.CleanerAndroidApp;
import com.ixvozo.zen.model.json.application.CleanerMacApp;
import com.ixvozo.zen.model.json.application.InstallerPCApp;
import com.ixvozo.zen.model.json.application.MockApp;
import com.ixvozo.zen.model.json.application.PrivacyFixAndroidApp;
import com.ixvozo.zen.model.json.application.PrivacyFixPCApp;
import com.ixvozo.zen.model.json.application.TuneupPCApp;
import com.ixvozo.zen.model.json.application.ZenAdminApp;
import com.google.a.v;
import com.google.a.w;
import com.google.a.x;

import java.lang.reflect.Type;

public class ApplicationMapper implements w<Application> {

	@Override
	public Application deserialize(x json,
			Type typeOfT, v context) {
		
		String id = json.k().a("id").b();
		// Ids are matched exactly and with case: "mac_AV" gives AntivirusMacApp, but "MAC_AV"
		// falls through to the end. Both "android_AVZEN" and any id not listed yield MockApp, so
		// every id gets some class.
		Class<? extends Application> appClass = id.equals("AV") ? AntivirusPCApp.class :
												id.equals("android_AV") ? AntivirusAndroidApp.class :
												id.equals("android_privacyfix") ? PrivacyFixAndroidApp.class :
												id.equals("privacyfix") ? PrivacyFixPCApp.class :
												id.equals("android_cleaner") ? CleanerAndroidApp.class :
												id.equals("mac_cleaner") ? CleanerMacApp.class :
												id.equals("mac_AV") ? AntivirusMacApp.class :
												id.equals("TU") ? TuneupPCApp.class : 
												id.equals("android_AVZEN") ? MockApp.class :
												id.equals("android_ZEN_ADMIN") ? ZenAdminApp.class :
												id.equals("installer") ? InstallerPCApp.class : MockApp.class;
		
		return context.a(json.k(), appClass);
		
	}

}
