package com.ixvozo.libzen.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvozo.libzen.DrawableIds;
import com.ixvozo.libzen.LayoutIds;
import com.ixvozo.libzen.ViewIds;

/**
 * Class that holds reference code around the implementation of the row layout
 * used for manual device adding
 */
public class DeviceRow extends FrameLayout {

	private String name;
	private int iconResource;
	private boolean checked;
	private TextView nameView = null;
	private ImageView iconView = null;
	private RelativeLayout regionView = null;

	/**
	 * Standard constructor
	 * 
	 * @param context
	 */
	public DeviceRow(Context context) {
		super(context);
		setupUi(context);
		// resetDefaults must follow setupUi, because setBorder needs regionView already bound.
		resetDefaults();
	}

	/**
	 * Resets only the fields and the border. The name and icon views are left unchanged.
	 */
	private void resetDefaults() {
		name = "";
		iconResource = DrawableIds.default_icon;
		checked = false;

		setBorder(false);
	}

	private void setupUi(Context context) {
		LayoutInflater li = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(LayoutIds.add_device_device_row, this);

		// Each view is optional in the layout. When one is absent, the setters still store the
		// value but skip the view update.
		if (findViewById(ViewIds.device_name_txt) != null)
			nameView = (TextView) findViewById(ViewIds.device_name_txt);
		if (findViewById(ViewIds.device_icon) != null)
			iconView = (ImageView) findViewById(ViewIds.device_icon);
		if (findViewById(ViewIds.device_region) != null)
			regionView = (RelativeLayout) findViewById(ViewIds.device_region);
	}

	/**
	 * Gets the name of the device
	 * 
	 * @return name of the device
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the name of the device
	 * 
	 * @param name
	 *            the external facing name of the device
	 */
	public void setName(String name) {
		this.name = name;

		if (nameView != null)
			nameView.setText(this.name);
	}

	/**
	 * Gets the icon resource of the device
	 * 
	 * @return icon of the device
	 */
	public int getIconResource() {
		return iconResource;
	}

	/**
	 * Sets the icon resource
	 * 
	 * @param iconResource
	 *            R.drawable.icon asset corresponding to the device
	 */
	public void setIconResource(int iconResource) {
		this.iconResource = iconResource;

		// iconResource must be a drawable resource id.
		if (iconView != null)
			iconView.setImageDrawable(getContext().getResources().getDrawable(
					this.iconResource));
	}

	/**
	 * Sets the row as checked or not
	 * 
	 * @param checked
	 */
	public void setChecked(boolean checked) {
		this.checked = checked;

		// Only checking adds a border. setChecked(false) leaves the border as it was, and only
		// setBorder(false) removes it.
		if (this.checked) {
			// check requires a border
			setBorder(this.checked);
		}

	}

	/**
	 * Sets a border on the row
	 * 
	 * @param bordered
	 */
	public void setBorder(boolean bordered) {
		// Does nothing when the layout has no device_region view.
		if (regionView != null) {
			if (bordered)
				regionView.setBackgroundResource(DrawableIds.add_device_border);
			else
				regionView
						.setBackgroundResource(DrawableIds.add_device_noborder);
		}
	}

}
