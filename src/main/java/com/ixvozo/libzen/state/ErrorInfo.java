package com.ixvozo.libzen.state;

import java.util.HashMap;

/**
 * Error description/information for a domain object
 */
public class ErrorInfo {
	
	/**
	 * Error code
	 */
	private String code;
	
	/**
	 * Error title 
	 */
	private String title;
	
	/**
	 * Detailed information about the error
	 */
	private String detail;
	
	/**
	 * The help URL link
	 */
	private String url;
	
	/**
	 * Extra information about the error
	 */
	private HashMap<String, String> extras;
	
	/**
	 * Default constructor
	 */
	public ErrorInfo() {
		
	}

	/**
	 * Getting the error code for this error
	 * @return The error code (as string)
	 */
	public String getCode() {
		return code;
	}

	/**
	 * Setting the error code
	 * @param code The new error code set
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * Fetches the title for this error
	 * @return The error title as set
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Setting the title text for this error message
	 * @param title The title text
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Fetching the detailed error description
	 * @return The set detailed description
	 */
	public String getDetail() {
		return detail;
	}

	/**
	 * Setting the error detail information
	 * @param detail The detail to set
	 */
	public void setDetail(String detail) {
		this.detail = detail;
	}

	
	/**
	 * Getting the help URL for this error
	 * @return The error linked URL
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * Setting the help URL associated with this error message
	 * @param url The URL to be set
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Getting a copy of the extras (if any)
	 * @return Key=value HashMap
	 */
	public HashMap<String, String> getExtras() {
		// Returns a new map on each call, empty when extras were never set. Changes to it never
		// reach this object.
		HashMap<String, String> map = new HashMap<>();
		
		if (this.extras != null) {
			map.putAll(this.extras);
		}
		
		return map;
	}

	
	/**
	 * Replacing the error info extras
	 * @param extras Key=value list to copy into the extras
	 */
	public void setExtras(HashMap<String, String> extras) {
		// Copies the entries instead of keeping the caller's map, so later changes to the argument
		// are not seen. A null argument throws from putAll after any existing extras have already
		// been cleared.
		if (this.extras == null) {
			this.extras = new HashMap<>();
		}
		else {
			this.extras.clear();
		}
		
		this.extras.putAll(extras);
	}
	
}
