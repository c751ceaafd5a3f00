/*
 * Extends a badge with an app status, a user name and a default browser. Status starts as
 * AppState.enabled, and the two strings stay null until set. Equality is inherited from the badge,
 * so these extra fields don't affect it.
 */
package com.ixvozo.libzen.model.json.component.item;

import com.ixvozo.libzen.catalog.AppState;
import com.ixvozo.libzen.catalog.RiskLevel;

public class BadgeComponentWebTuneUpItem extends BadgeComponentItem {
	
	private AppState status;
	private String userName = null;
	private String defaultBrowser = null;

	public BadgeComponentWebTuneUpItem(RiskLevel severity,
			int numNotifications, int percentage, int state) {
		super(severity, numNotifications, percentage, state);
		status = AppState.enabled;
	}
	
	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setDefaultBrowser(String defaultBrowser) {
		this.defaultBrowser = defaultBrowser;
	}

	public String getUserName() {
		return userName;
	}

	public String getDefaultBrowser() {
		return defaultBrowser;
	}

	public void setStatus(AppState status) {
		this.status = status;
	}

	public AppState getStatus() {
		return status;
	}

	
}
