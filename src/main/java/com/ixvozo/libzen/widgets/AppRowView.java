/*
 * A list row view that holds a name, a description, an icon resource and a checked flag, and
 * copies each value it is given onto a child view when the inflated layout has one.
 */
package com.ixvozo.libzen.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvozo.libzen.DrawableIds;
import com.ixvozo.libzen.LayoutIds;
import com.ixvozo.libzen.ViewIds;

/*
 * custom listentry for displaying name description and icon for application
 */
public class AppRowView extends RelativeLayout {
	private int iconResource;
	private String name;
	private String description;
	private boolean checked;
	private Context context;
	private TextView nameText = null;
	private ImageView iconView = null;
	private TextView descriptionText = null;
	private CheckBox checkBox = null;

	public AppRowView(Context context) {
		super(context);
		this.context = context;
		setupUi(context);
		// resetFields runs after setupUi and only sets the fields, so the child views keep their
		// layout defaults until a setter is called.
		resetFields();
	}

	private void resetFields() {
		name = "";
		description = "";
		iconResource = DrawableIds.default_icon;
		checked = false;
	}

	// load UI from resources
	private void setupUi(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(LayoutIds.home_app_row, this);
		
		// Each child view is optional: a missing one stays null, and the matching setter then only
		// stores its value.
		if (findViewById(ViewIds.application_name_txt) != null) {
			nameText = (TextView) findViewById(ViewIds.application_name_txt);
		}
		if (findViewById(ViewIds.application_description_txt) != null) {
			descriptionText = (TextView) findViewById(ViewIds.application_description_txt);
		}
		if (findViewById(ViewIds.application_icon) != null) {
			iconView = (ImageView) findViewById(ViewIds.application_icon);
		}

	}

	// getters / setters
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
		if (nameText != null) {
			nameText.setText(this.name);
		}
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
		if (descriptionText != null) {
			descriptionText.setText(this.description);
		}
	}

	public int getIconResource() {
		return iconResource;
	}

	/**
	 * The drawable is looked up again from the stored resource id on every call.
	 */
	public void setIconResource(int iconResource) {
		this.iconResource = iconResource;
		if (iconView != null) {
			iconView.setImageDrawable(context.getResources().getDrawable(this.iconResource));
		}
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
		if (checkBox != null) {
			checkBox.setChecked(this.checked);
		}
	}

	/**
	 * Switches the whole row background between the bordered and the plain drawable.
	 */
	public void setBorder(boolean selected) {
		// either add or reset the border
		if (selected) {
			setBackgroundResource(DrawableIds.add_device_border);
		} else {
			setBackgroundResource(DrawableIds.add_device_noborder);
		}
	}

}
