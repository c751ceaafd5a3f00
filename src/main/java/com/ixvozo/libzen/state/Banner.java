package com.ixvozo.libzen.state;

/**
 * A banner in the context of the unified state system
 * (simple text mode) 
 */
public class Banner extends BaseItem {
	/**
	 * The banner keeps its single text here; the inherited title field is never read or written by
	 * getTitle or setTitle.
	 */
	private String text = null;
	
	/**
	 * Returns the banner text in place of the title
	 */
	@Override
	public String getTitle() {
		return this.text;
	}
	
	/**
	 * Actually setting the text (as banner has only one text property
	 * there is no difference between setting the text and the title)
	 */
	@Override
	public void setTitle(String title) {
		this.text = title;
	}

}
