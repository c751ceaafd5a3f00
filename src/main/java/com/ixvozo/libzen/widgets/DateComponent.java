package com.ixvozo.libzen.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvozo.libzen.LayoutIds;
import com.ixvozo.libzen.ViewIds;
import com.ixvozo.libzen.appsupport.DateUtils;
import com.ixvozo.toolkit.logging.Logger;

import java.util.Date;

/**
 * Custom DateComponent that contains a description and relevant date
 */
public class DateComponent extends LinearLayout {

	private String description;
	private Date date;

	private TextView descriptionView = null;
	private TextView dateView = null;

	/**
	 * Standard constructor
	 * 
	 * @param context
	 */
	public DateComponent(Context context) {
		super(context);
		setupUi(context);
		// The description field is filled after inflation but the view is not touched, so the
		// layout's default text stays until setDescription.
		description = "";
	}

	/**
	 * Inflates into this view and binds the two text views that the setters write to.
	 */
	private void setupUi(Context context) {
		LayoutInflater li = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(LayoutIds.detail_date_component_layout, this);

		descriptionView = (TextView) findViewById(ViewIds.row_description_txt);
		dateView = (TextView) findViewById(ViewIds.row_date_txt);
	}

	/**
	 * Returns the description set for the row
	 * 
	 * @return description of the row
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Sets the description for the row
	 * 
	 * @param description
	 *            text to display as description for the row
	 */
	public void setDescription(String description) {
		this.description = description;
		descriptionView.setText(description);
	}

	/**
	 * Returns the date for the row
	 * 
	 * @return the date for the row
	 */
	public Date getDate() {
		return date;
	}

	/**
	 * Sets the date for the row
	 * 
	 * @param date
	 *            date to be displayed as date label
	 */
	public void setDate(Date date) {
		this.date = date;

		// Any exception from the label conversion blanks the date view instead of propagating. The
		// stored date is kept either way.
		try {
			dateView.setText(DateUtils.getRelativeDateLabelWithCount(this.date,
					getContext()));
		} catch (Exception ex) {
			Logger.error("Error in DateComponent->setDate. " + ex.getMessage());
			dateView.setText("");
		}
	}

}
