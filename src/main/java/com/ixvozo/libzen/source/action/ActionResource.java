package com.ixvozo.libzen.source.action;

/**
 * Texts of one remote action in one language, as stored in the action_resources table
 */
public class ActionResource {
	/** Row id */
	public long id;

	/** Content id of the action */
	public String contentId;

	/** Language of the texts, e.g. "en" or "pt-rPT" */
	public String actionLang;

	public String actionButton;
	public String actionConnection;
	public String actionTrigger;
	public String actionNotCompleted;
	public String actionCompleted;
	public String actionCancel;
	public String actionNotification;
	public String actionSwitch;

	/** Section the action belongs to */
	public String actionSection;
}
