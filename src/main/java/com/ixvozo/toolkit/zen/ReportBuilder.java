/*
 * Contract for report sources; it is Serializable so instances can travel inside Bundles.
 */
package com.ixvozo.toolkit.zen;

import android.content.Context;

import java.io.Serializable;

public interface ReportBuilder extends Serializable{

	public abstract String getAppId();
	public abstract Object[] buildReport(Context context);

}
