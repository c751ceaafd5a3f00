/*
 * Registers the services this toolkit service runs: a connection service, a report service,
 * product registration and system info.
 */
package com.ixvozo.zen.services;

import com.ixvozo.toolkit.ToolkitService;
import com.ixvozo.toolkit.systeminfo.SystemInfoService;
import com.ixvozo.toolkit.log.ToolkitLog;
import com.ixvozo.toolkit.gcm.GcmManager;
import com.ixvozo.toolkit.registration.ProductRegistration;
import com.ixvozo.toolkit.registration.RegistrationMode;
import com.ixvozo.toolkit.license.LicenseManager;
import com.ixvozo.toolkit.zen.ZenReportService;
import com.ixvozo.zen.connection.ZenConnectionService;
import com.ixvozo.zen.processor.ZenRequestProcessor;
import com.ixvozo.zen.report.ZENReportBuilder;

import java.util.Properties;

public class AVGZenService extends ToolkitService {

	

	//------------------------------------------------------------------------------
	@Override
	protected void registerServices(LicenseManager lic, Properties serverfigData) {
		// Logging is initialised before any service is built.
		ToolkitLog.init();
		// The GcmManager stored under key 24000 is fetched once and given to both the connection
		// and the report service, so the two share one instance.
		GcmManager GcmMng = (GcmManager) services.get(24000);
		registerService(new ZenConnectionService(this, GcmMng));
		// The report service gets ZENReportBuilder, whose report id is "android_ZEN_ADMIN", and a
		// ZenRequestProcessor.
		registerService(new ZenReportService(this, new ZENReportBuilder(), new ZenRequestProcessor(), GcmMng));
		registerService(new ProductRegistration(this, "YOUR_REGISTRATION_KEY", "4003", RegistrationMode.Complete));		
		
		registerService(new SystemInfoService());
	}
}
