/*
 * Dialog for renaming one device: it shows the device's icon and current name, hints the text
 * field with that name, and passes the trimmed new name to the listener on confirm. The OK button
 * stays enabled only while the field holds non-blank text. The text watcher keeps this up while
 * the user types, and onResume sets it when the dialog appears. onPositiveClick checks again,
 * showing a toast and returning false for blank input. Device and listener are set by the caller
 * before showing.
 */
package com.ixvozo.libzen.dialogs;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvozo.libzen.LayoutIds;
import com.ixvozo.libzen.StringResources;
import com.ixvozo.libzen.ViewIds;
import com.ixvozo.libzen.catalog.ZenRepository;
import com.ixvozo.libzen.state.DeviceState;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.general.dialog.BaseDialog;

public class RenameDeviceDialog extends BaseDialog {

	private RenameDeviceListener listener;
	private EditText nameField;
	private DeviceState device;
	/**
	 * Stays null until onResume finds an AlertDialog; until then the text watcher leaves it alone.
	 */
	Button okButton;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setScreenName("RenameDeviceDialog");
	}

	public void setDevice(DeviceState device) {
		this.device = device;
	}

	public boolean hasDevice() {
		return device != null;
	}

	public void setListener(RenameDeviceListener l) {
		this.listener = l;
	}

	@SuppressLint("InflateParams")
	@Override
	public View createView() {
		View rv = LayoutInflater.from(getActivity()).inflate(LayoutIds.dialog_rename_device, null);
		if (device != null) {
			TextView icon = (TextView) rv.findViewById(ViewIds.dialog_icon);
			icon.setBackgroundResource(ZenRepository.getDrawableId(ZenRepository.getInstance().findDeviceType(device.getPlatform(), device.getType()).iconResource));
			TextView title = (TextView) rv.findViewById(ViewIds.dialog_title);
			// A null or empty name falls back to the enum name of the device type in the title.
			if (device.getName() != null && !device.getName().equals("")) {
				title.setText(getActivity().getString(StringResources.device_option_rename_title, device.getName()));
			} else {
				title.setText(getActivity().getString(StringResources.device_option_rename_title, device.getType().name()));
			}
		}

		// nameField is assigned here and read by onResume and onPositiveClick, so createView must
		// run before either.
		nameField = (EditText) rv.findViewById(ViewIds.textDeviceName);
		if (device != null) {
			// The hint shows the old name while the field itself starts empty, so OK starts
			// disabled.
			nameField.setHint(device.getName());
		}
		nameField.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(okButton != null) {
					// Reads the whole field rather than the change arguments; for example "  "
					// trims to empty and disables OK.
					okButton.setEnabled(!nameField.getText().toString().trim().equals(""));
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		return rv;
	}

	@Override
	public void onResume() {
		super.onResume();
	    if(getDialog() != null) {
	        if(getDialog() instanceof AlertDialog) {
	            AlertDialog dialog = (AlertDialog) getDialog();
	            // AlertDialog buttons are only available once the dialog exists, so the button is
	            // looked up here and not in createView. It is enabled only while the field
	            // holds non-blank text.
	            okButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
	            okButton.setEnabled(!nameField.getText().toString().trim().equals(""));
	        } else {
	        	// With no AlertDialog there is no button to manage, so the watcher stops touching
	        	// it.
	        	okButton = null;
	        }
	    }
	}

	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog rv = super.onCreateDialog(savedInstanceState);
		rv.setCanceledOnTouchOutside(true);
		return rv;
	}
	
	
	@Override
	public int getPositiveButtonText() {
		return StringResources.ok;
	}

	@Override
	public int getNegativeButtonText() {
		return StringResources.cancel;
	}

	@Override
	protected boolean onPositiveClick() {
		// Trims before both the empty check and the listener call, so " Phone " is passed as
		// "Phone".
		String deviceName = nameField.getText().toString().trim();
		if (deviceName.equals("")) {
			Toast.makeText(getActivity(), getActivity().getString(StringResources.device_option_rename_empty), Toast.LENGTH_SHORT).show();
			// The only false return, which the base dialog receives after the toast for blank
			// input.
			return false;
		} else {
			// With no listener the name is dropped after logging, and true is still returned.
			if (listener == null) {
				Logger.logWithTag("AVGZEN", "RenameDeviceDialog: listener is null");
			} else {
				listener.onRename(device, deviceName);
			}
		}
		return true;
	}

	@Override
	protected String getScreenName() {
		return "RenameDeviceDialog";
	}
}
