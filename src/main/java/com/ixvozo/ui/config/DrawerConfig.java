/*
 * Two flags, fixed at construction, saying whether the drawer shows its accept-invite and
 * manage-devices entries.
 */
package com.ixvozo.ui.config;

/**
 * Which optional drawer entries are shown.
 */
public class DrawerConfig {

	public final boolean showAcceptInvite;
	public final boolean showManageDevices;

	public DrawerConfig(boolean showAcceptInvite, boolean showManageDevices) {
		this.showAcceptInvite = showAcceptInvite;
		this.showManageDevices = showManageDevices;
	}
}
