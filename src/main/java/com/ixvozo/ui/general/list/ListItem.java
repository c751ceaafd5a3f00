package com.ixvozo.ui.general.list;

/**
 * Data for one row of a settings list.
 */
public class ListItem {
	
	public String title;
	public String summary;
	public boolean checked;
	public Integer summaryColor;
	/**
	 * Package-private, so only code in this package sets hasCheckbox and id. An id of -1 makes the
	 * adapter fall back to the row position.
	 */
	boolean hasCheckbox;
	int id;
	public boolean html;

	public ListItem(String title, String summary, int id) {
		this.title = title;
		this.summary = summary;
		this.id = id;
		this.summaryColor = null;
		html=false;
	}

}
