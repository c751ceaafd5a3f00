package com.ixvozo.libzen.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvozo.libzen.LayoutIds;
import com.ixvozo.libzen.ViewIds;

/**
 * HelpRow is a custom component made up of two rows of texts and is used to represent an option that
 * users can read about in Zen
 */
public class HelpRow extends LinearLayout {

	private String helpTitle;
	private String helpDescription;
	private TextView titleView = null;
	private TextView descriptionView = null;

	/**
	 * Standard constructor
	 * 
	 * @param context
	 */
	public HelpRow(Context context) {
		super(context);
		// The fields are set after inflation without touching the views, so the layout's text
		// shows until the setters run.
		setupUi(context);
		helpTitle = "";
		helpDescription = "";
	}

	/**
	 * Must run before the setters, which use both views without a null check.
	 */
	private void setupUi(Context context) {
		LayoutInflater li = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(LayoutIds.help_row, this);
		titleView = (TextView) findViewById(ViewIds.help_option_title);
		descriptionView = (TextView) findViewById(ViewIds.help_option_description);

	}

	/**
	 * Returns the help option title
	 * 
	 * @return help option title
	 */
	public String getHelpTitle() {
		return helpTitle;
	}

	/**
	 * Sets the help option title for this row
	 * 
	 * @param helpTitle
	 *            help option title
	 */
	public void setHelpTitle(String helpTitle) {
		this.helpTitle = helpTitle;
		// The field and the view are kept in step, so getHelpTitle returns the shown text.
		titleView.setText(this.helpTitle);
	}
	
	/**
	 * Returns the help option description
	 * 
	 * @return help option description
	 */
	public String getHelpDescription() {
		return helpDescription;
	}
	

	/**
	 * Sets the help option description of this row
	 * 
	 * @param helpDescription description of the option that
	 *            can be helpful to user 
	 */
	public void setHelpDescription(String helpDescription) {
		this.helpDescription = helpDescription;
		// The field and the view are kept in step, so getHelpDescription returns the shown text.
		descriptionView.setText(this.helpDescription);
	}

}
