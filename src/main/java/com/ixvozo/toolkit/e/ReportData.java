/*
 * Carries a report's title, summary, link, source, priority and type, set through setters only.
 * There are no getters here, and any field left unset stays null or 0.
 */
package com.ixvozo.toolkit.e;

public class ReportData {
	private String title, summary, link, source;
	private int priority, type;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setType(int type) {
		this.type = type;
	}

}
