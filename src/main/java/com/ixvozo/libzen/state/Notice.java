package com.ixvozo.libzen.state;

/**
 * A notice kept by the monitor 
 * and shown in the UI
 */
public class Notice {

	/**
	 * Title associated with the notice
	 * Optional
	 */
	private String title;

	/**
	 * Unique key representing the notice
	 */
	private String key;
	
	/**
	 * The message to be displayed by this notice
	 */
	private String message;
	
	/**
	 * The section where the notice is targeted to
	 */
	private Section section;
	
	/**
	 * Flag to state if the notice is dismissed or not
	 */
	private boolean dismissed = false;

	/**
	 * Default constructor
	 * 
	 * @param key Key representing the notice
	 * @param text The shown text in the banner
	 * @param section The target section that will display this notice
	 */
	public Notice(String key, String text, Section section) {
		// Key, message and section are fixed here; only title and dismissed can change later. A
		// new notice starts not dismissed and with a null title.
		this.key = key;
		this.message = text;
		this.section = section;
	}
	
	/**
	 * Getting the title associated with the notice
	 * @return The title as set
	 */
	public String getTitle() {
		return this.title;
	}
	
	/**
	 * Setting the title associated with the notice
	 * @param title New title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Getting
	 * @return dismissed state
	 */
	public boolean isDismissed() {
		return dismissed;
	}

	/**
	 * Setting the dismissed state of the banner
	 * @param dismissed New dismissed state
	 */
	public void setDismissed(boolean dismissed) {
		this.dismissed = dismissed;
	}

	/**
	 * Getting the message text associated with current notice (banner)
	 * @return Message to display for this notice
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * Getting the key of the Notice
	 * @return The key uniquely representing the notice
	 */
	public String getKey() {
		// Notices are looked up by this key. For example, AlarmReceiver removes "network_update"
		// before adding a new notice under it.
		return key;
	}

	/**
	 * Getting the section associated with this notice
	 * @return The section associated with the notice
	 */
	public Section getSection() {
		return section;
	}
	
	
	
}
