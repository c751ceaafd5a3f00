/*
 * A row holding one TextView whose text and gravity are set from outside; the text is also kept in
 * a field for getText.
 */
package com.ixvozo.libzen.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvozo.libzen.LayoutIds;
import com.ixvozo.libzen.ViewIds;

/**
 * A component to display a single text field
 */
public class SingleFieldLayout extends LinearLayout {
	
	private TextView fieldView = null;
	private String text;

	public SingleFieldLayout(Context context) {
		super(context);
		setupUi(context);
		// Only the field is initialised here; the view keeps whatever text the layout defines
		// until setText is called.
		text = "";
	}

	private void setupUi(Context context) {
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(LayoutIds.detail_single_component_layout, this);

		fieldView = (TextView)findViewById(ViewIds.field_txt);

	}

	/**
	 * gravity is passed straight to TextView.setGravity, so it takes android.view.Gravity flags.
	 */
	public void setAlignment(int gravity){
		fieldView.setGravity(gravity);
	}
	
	
	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;

		fieldView.setText(text);
	}

}
