package com.ixvozo.libzen.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvozo.libzen.LayoutIds;
import com.ixvozo.libzen.ResourceIds;
import com.ixvozo.libzen.StringResources;
import com.ixvozo.libzen.ViewIds;
import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.catalog.ScanFrequency;
import com.ixvozo.libzen.model.json.component.item.DataComponentItem;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;

/**
 * DataComponent is used to represent a dynamic number of DataComponentItems
 * with the appropriate labels out of a total of 4 possible rows/items.
 */
public class DataComponent extends LinearLayout {

	private ArrayList<DataComponentItem> items;
	private ArrayList<String> labels;
	/**
	 * rowCount must equal the four value and title views bound in setupUi. setData therefore
	 * accepts at most four items, since a fifth would index past both view arrays.
	 */
	private int rowCount = 4;
	private TextView[] valueViews = null;
	private TextView[] titleViews = null;

	/**
	 * Standard constructor
	 * 
	 * @param context
	 */
	public DataComponent(Context context) {
		super(context);
		setupUi(context);
	}

	/**
	 * Inflates into this view and binds the row views. The constructor runs it before any setData
	 * call, because refreshRows writes straight into these arrays.
	 */
	private void setupUi(Context context) {

		LayoutInflater li = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(LayoutIds.detail_datacomponent_layout, this);
		titleViews = new TextView[rowCount];
		valueViews = new TextView[rowCount];
		
		// this will hold the 4 value views
		valueViews[0] = (TextView) findViewById(ViewIds.data_value1_txt);
		valueViews[1] = (TextView) findViewById(ViewIds.data_value2_txt);
		valueViews[2] = (TextView) findViewById(ViewIds.data_value3_txt);
		valueViews[3] = (TextView) findViewById(ViewIds.data_value4_txt);

		// this will hold the 4 title views
		titleViews[0] = (TextView) findViewById(ViewIds.data_title1_txt);
		titleViews[1] = (TextView) findViewById(ViewIds.data_title2_txt);
		titleViews[2] = (TextView) findViewById(ViewIds.data_title3_txt);
		titleViews[3] = (TextView) findViewById(ViewIds.data_title4_txt);

	}

	/**
	 * Refreshes all rows and items in the DataComponent 
	 */
	private void refreshRows() {

		// for every row
		int i = 0;
		for (i = 0; i < items.size(); i++) {

			// Float and Double values are shown as megabytes, with grouping for the device locale.
			// For example, 1234.5 becomes "1,234.5 MB" under an English locale.
			if (items.get(i).getData() instanceof Float
					|| items.get(i).getData() instanceof Double
					) {
				// need to format the number
				NumberFormat nf = NumberFormat.getNumberInstance(getContext()
						.getResources().getConfiguration().locale);
				
				valueViews[i].setText(nf.format(items.get(i).getData())+" MB");
				
			}  else if ((items.get(i).getData() instanceof String) && items.get(i).getData().equals("undefined")){
				valueViews[i].setText(getResources().getString(StringResources.date_tag_never));				
			} else if (items.get(i).getData() instanceof ScanFrequency){
				ScanFrequency frequency=(ScanFrequency)items.get(i).getData();		
				// The instanceof check guarantees a non-null frequency here. Constants other than
				// DAILY, WEEKLY and NEVER show their enum text.
				switch(frequency){
				case DAILY:
					valueViews[i].setText(getContext().getString(StringResources.global_Cleaner_State_daily));
					break;
				case WEEKLY:
					valueViews[i].setText(getContext().getString(StringResources.global_Cleaner_State_weekly));

					break;
				case NEVER:
					valueViews[i].setText(getContext().getString(StringResources.global_Cleaner_State_never));
					break;
				default:
					valueViews[i].setText(items.get(i).getData().toString());
				}
				
				
			} else {
				// getData() must be non-null, since every instanceof test fails on null and this
				// toString() call would then throw.
				valueViews[i].setText(items.get(i).getData().toString());
			}
			// labels must hold at least as many entries as items, with the same index pairing a
			// label with its value.
			titleViews[i].setText(labels.get(i));
			valueViews[i].setVisibility(View.VISIBLE);
			titleViews[i].setVisibility(View.VISIBLE);

			// set the risk level of the rows to colour the content
			valueViews[i].setTextColor(getResources().getColor(ResourceIds.white));
						
			if (items.get(i).getSeverity() == RiskLevel.WARNING)
				valueViews[i].setTextColor(getResources().getColor(ResourceIds.orange_text));
			else if (items.get(i).getSeverity() == RiskLevel.DANGER)
				valueViews[i].setTextColor(getResources().getColor(ResourceIds.red_text));
			
		}

		// i carries on from the loop above, so only the rows past items.size() are hidden. With
		// three items, only row four is hidden.
		for (; i < rowCount; i++) {
			valueViews[i].setVisibility(View.GONE);
			titleViews[i].setVisibility(View.GONE);
		}
	}

	/**
	 * Sets the data models to be shown in the component. Note array sizes need
	 * to be the same for the method to work properly
	 * 
	 * @param items 
	 *            collection of ListItems data model containing the values of the
	 *            DataComponentItem rows
	 * @param labels
	 *            collection of labels that go below the values
	 */
	public void setData(ArrayList<DataComponentItem> items,
			ArrayList<String> labels) {
		
		this.items = items;
		this.labels = labels;
		// Both of the caller's lists are reversed in place, so the last element ends up in the
		// first row. Passing the same lists again flips them back.
		Collections.reverse(this.items);
		Collections.reverse(this.labels);
		// update values of the UI elements
		refreshRows();
	}

}
