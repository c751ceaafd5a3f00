/*
 * Confirmation dialog for removing one device. The caller sets the device and listener before
 * showing it. createView shows the device type's icon and a title built from the device's name,
 * and the positive button hands the device to the listener. A device whose cloud state is pending
 * goes to onRemovePending and every other device to onRemove; a touch outside cancels the dialog.
 */
package com.ixvozo.libzen.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixvozo.libzen.LayoutIds;
import com.ixvozo.libzen.StringResources;
import com.ixvozo.libzen.ViewIds;
import com.ixvozo.libzen.catalog.ZenRepository;
import com.ixvozo.libzen.state.DeviceState;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.general.dialog.BaseDialog;

public class RemoveDeviceDialog extends BaseDialog {

	private RemoveDeviceListener listener;
	private DeviceState device;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setScreenName("RemoveDeviceDialog");
	}

	public void setDevice(DeviceState device) {
		this.device = device;
	}

	/**
	 * Lets callers check whether a device was set, since createView leaves the icon and title
	 * untouched without one.
	 */
	public boolean hasDevice() {
		return device != null;
	}

	public void setListener(RemoveDeviceListener l) {
		this.listener = l;
	}

	@SuppressLint("InflateParams")
	@Override
	public View createView() {
		View rv = LayoutInflater.from(getActivity()).inflate(LayoutIds.dialog_remove_device, null);
		if (device != null) {
			TextView icon = (TextView) rv.findViewById(ViewIds.dialog_icon);
			icon.setBackgroundResource(ZenRepository.getDrawableId(ZenRepository.getInstance().findDeviceType(device.getPlatform(), device.getType()).iconResource));
			TextView title = (TextView) rv.findViewById(ViewIds.dialog_title);
			// A null or empty name falls back to the enum name of the device type in the title.
			if (device.getName() != null && !device.getName().equals("")) {
				title.setText(getActivity().getString(StringResources.device_option_remove_title, device.getName()));
			} else {
				title.setText(getActivity().getString(StringResources.device_option_remove_title, device.getType().name()));
			}
		}
		return rv;
	}

	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog rv = super.onCreateDialog(savedInstanceState);
		rv.setCanceledOnTouchOutside(true);
		return rv;
	}
	

	@Override
	public int getPositiveButtonText() {
		return StringResources.device_option_btn_ok;
	}

	@Override
	public int getNegativeButtonText() {
		return StringResources.device_option_btn_cancel;
	}

	@Override
	protected boolean onPositiveClick() {
		// Returns true in every branch, whether or not a listener was there to call.
		if (listener == null) {
			Logger.logWithTag("AVGZEN", "RemoveDeviceDialog: listener is null");
		} else {
			if (device.getCloudState() == com.ixvozo.libzen.catalog.DeviceState2.pending) {
				listener.onRemovePending(device);
			} else {
				listener.onRemove(device);
			}
		}
		return true;
	}

	@Override
	protected String getScreenName() {
		return "RemoveDeviceDialog";
	}
}
