package com.ixvozo.libzen.state;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a logging information - such as, a list
 * of success/error events - in the context of the state system.
 */
public class Log {
	private int level;
	private String title;
	private List<String> entries;
	private String summary;
	
	
	/**
	 * Default constructor
	 */
	public Log() {
		
	}
	
	/**
	 * Fetching the indicative level of this log
	 * @return The level set
	 */
	public int getLevel() {
		return level;
	}
	
	/**
	 * Setting the indicative level of this log
	 * @param level The new level
	 */
	public void setLevel(int level) {
		this.level = level;
	}
	
	/**
	 * Fetches the log title
	 * @return The title set
	 */
	public String getTitle() {
		return title;
	}
	
	
	/**
	 * Setting the title
	 * @param title The new title
	 */
	public void setTitle(String title) {
		this.title = title;
	}
	
	
	/**
	 * Adding one entry (which is represented as a plain entry)
	 * @param text The new entry (or event) conveyed
	 */
	public void addEntry(String text) {
		// The list is created on first use, so a new Log holds no entries.
		if (this.entries == null) {
			this.entries = new ArrayList<String>();
		}
		this.entries.add(text);
	}
	
	
	/**
	 * Fetches no. of entries (or events) conveyed by this log.
	 * @return The number of entries (can be 0)
	 */
	public int getEntryCount() {
		// This also creates the empty list, so a new Log reports 0 instead of failing.
		if (this.entries == null) {
			this.entries = new ArrayList<String>();
		}
		return this.entries.size();
	}
	
	/**
	 * Fetches the entry by index (starting with 0)
	 * @param index The 0-based index to find the entry
	 * @return The text of the entry, or null if the index
	 *        does not belong to a valid entry
	 */
	public String getEntry(int index) {
		// A negative or out-of-range index returns null instead of throwing. A null added through
		// addEntry also comes back as null.
		if (this.entries != null  &&  index >= 0  &&  index < this.entries.size()) {
			return this.entries.get(index);
		}
		return null;
	}

	/**
	 * Getting the summary
	 * @return The summary set
	 */
	public String getSummary() {
		return summary;
	}

	/**
	 * Setting the summary
	 * @param summary New summary to set
	 */
	public void setSummary(String summary) {
		this.summary = summary;
	}
	
}
