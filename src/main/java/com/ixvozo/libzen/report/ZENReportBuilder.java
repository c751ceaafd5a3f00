/*
 * Meets the ReportBuilder contract with a fixed app id and an empty report array, so this builder
 * contributes no report entries.
 */
package com.ixvozo.libzen.report;

import android.content.Context;

import com.ixvozo.toolkit.zen.ReportBuilder;

/**
 * Report builder of the admin app
 * @see com.ixvozo.toolkit.zen.ReportBuilder
 */
public class ZENReportBuilder implements ReportBuilder {

	
	@Override
	public String getAppId() {
		return "admin_app";
	}

	@Override
	public Object[] buildReport(Context context) {
		return new Object[0] ;
	}

	private static class ReportsWrapper {
		public String id;
		public int version;
	}

}
