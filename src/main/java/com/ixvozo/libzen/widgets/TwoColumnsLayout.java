/*
 * A two-column row pairing a description with a value whose text color follows a RiskLevel. Each
 * setter stores its value and writes it to the matching view.
 */
package com.ixvozo.libzen.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvozo.libzen.ResourceIds;
import com.ixvozo.libzen.LayoutIds;
import com.ixvozo.libzen.ViewIds;
import com.ixvozo.libzen.catalog.RiskLevel;

public class TwoColumnsLayout extends LinearLayout {

	private TextView descriptionView = null;
	private TextView valueView = null;
    
    private String value;
		
	/**
	 * Starts at UNKNOWN, but the value's color is only set once setSeverity is called.
	 */
	private RiskLevel severity = RiskLevel.UNKNOWN;
	private String description;
	
    /**
     * Creates a new row entry.
     * 
     * @param context the context this view will be added to
     */
    public TwoColumnsLayout(Context context) {
        super(context);
        setupUi(context);
        
        // Only the fields are initialised; the views keep the layout's text until the setters run.
        value = "";
        description = "";
    }
    
    private void setupUi(Context context) {
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(LayoutIds.detail_two_columns_component_layout, this);
		
		descriptionView = (TextView)findViewById(ViewIds.field_description_txt);
		valueView = (TextView)findViewById(ViewIds.field_value_txt);
		
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
		
		descriptionView.setText(description);
	}
	
	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;  
		valueView.setText(value);
	}
	
	public void setSeverity(RiskLevel severity){
		this.severity = severity;
		// severity must be non-null, because switching on a null enum throws NullPointerException;
		// SAFE gives green, WARNING yellow, and every other level, including UNKNOWN and DANGER,
		// grey.
		switch(this.severity){
		case SAFE:
			valueView.setTextColor(this.getResources().getColor(ResourceIds.oneline_green));
			break;
		case WARNING:
			valueView.setTextColor(this.getResources().getColor(ResourceIds.oneline_yellow));
			break;
		default:
			valueView.setTextColor(this.getResources().getColor(ResourceIds.oneline_grey));
			break;
		} //end of switch
	}
	
	public RiskLevel getSeverity(){
		return this.severity;
	}

}
