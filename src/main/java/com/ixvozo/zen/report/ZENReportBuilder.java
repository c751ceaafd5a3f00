/*
 * Supplies the report id "android_ZEN_ADMIN", the same id ApplicationMapper maps to ZenAdminApp,
 * and returns no report object.
 */
package com.ixvozo.zen.report;

import android.content.Context;

import com.ixvozo.toolkit.zen.ReportBuilder;

public class ZENReportBuilder implements ReportBuilder {

	@Override
	public String getReportId() {
		return "android_ZEN_ADMIN";
	}

	@Override
	public Object createReport(Context context) {
		return null;
	}

	static class ReportsWrapper {

		public String id;
		public int version;
		
		private ReportsWrapper() {};
		
	}
	
}
