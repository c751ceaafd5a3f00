package com.ixvozo.ui.general.navigation;

/**
 * A page the navigation can show: its key, its title and a refresh of its content.
 */
public interface NavigationItem {

	String getKey();

	String getTitle();

	void refresh(boolean force);
}
