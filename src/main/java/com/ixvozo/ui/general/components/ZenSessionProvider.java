/*
 * Supplies the ReportBuilder session; both activities in this package implement it.
 */
package com.ixvozo.ui.general.components;

import com.ixvozo.toolkit.zen.ReportBuilder;

public interface ZenSessionProvider {
	ReportBuilder getZenSession();
}
