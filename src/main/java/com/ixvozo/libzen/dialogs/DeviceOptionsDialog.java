/*
 * Shows the options menu for one device: its icon and name in a header, then a list of actions.
 * setDevice and setListener must be called before the view is created, because createView reads
 * the device and DeviceOptionsItemListener reads both package-visible fields directly on each tap.
 * Rename is always at position 0, and remove is added at position 1 only for a device whose id
 * differs from the application's zen device id, so the listener's position checks depend on this
 * order.
 */
package com.ixvozo.libzen.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.LayoutIds;
import com.ixvozo.libzen.StringResources;
import com.ixvozo.libzen.ViewIds;
import com.ixvozo.libzen.adapter.OptionsAdapter;
import com.ixvozo.libzen.catalog.ZenRepository;
import com.ixvozo.libzen.state.DeviceState;
import com.ixvozo.ui.general.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class DeviceOptionsDialog extends BaseDialog{
	/**
	 * Package-visible so DeviceOptionsItemListener can pass it back; when null the header is left
	 * as inflated and only rename is offered.
	 */
	DeviceState device;
	/**
	 * Read by DeviceOptionsItemListener; when null a tap only logs and dismisses.
	 */
	DeviceOptionsListener listener;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setScreenName("DeviceOptionsDialog");
	}
	
	public void setDevice(DeviceState device){
		this.device = device;
	}
	
	public boolean hasDevice(){
		return (device!=null);
	}
	
	public void setListener(DeviceOptionsListener listener){
		this.listener = listener;
	}
	
	@SuppressLint("InflateParams")
	@Override
	public View createView() {
		
		//inflate dialog root layout
		View rootView = LayoutInflater.from(getActivity()).inflate(LayoutIds.dialog_options, null);
		
		//set device icon
		if(device!=null){
			TextView drawable = (TextView)rootView.findViewById(ViewIds.dialog_icon);
			// Looks up the device type by platform and type, then turns its iconResource into a
			// drawable id; this assumes findDeviceType finds a match.
			int s = ZenRepository.getDrawableId(ZenRepository.getInstance().findDeviceType(this.device.getPlatform(), device.getType()).iconResource);
			
			drawable.setBackgroundResource(s);
			
			//set device name
			TextView dialogTitle = (TextView)rootView.findViewById(ViewIds.dialog_title);
			// Falls back to the type's enum name when the device name is null or empty.
			if(device.getName() != null && !device.getName().equals("")){
				dialogTitle.setText(device.getName());
			}else{
				dialogTitle.setText(device.getType().name());
			}
		}
		
		//initialize options list
		ListView listOptions = (ListView)rootView.findViewById(ViewIds.listOptions);
		
		// Order matters: DeviceOptionsItemListener treats position 0 as rename and position 1 as
		// remove.
		List<String> options = new ArrayList<String>();
		options.add(getActivity().getString(StringResources.device_option_rename));
		// The device the app runs on gets no remove option, so its menu holds rename alone.
		if(device!=null && !device.getId().equals(AVGZenApplication.getInstance().getZenDeviceId())){
			options.add(getActivity().getString(StringResources.device_option_remove));
		}
		
		OptionsAdapter adapter = new OptionsAdapter(getActivity(), LayoutIds.device_option_row, options);
		
		listOptions.setAdapter(adapter);
		// Each tap goes to DeviceOptionsItemListener, which calls the listener and then dismisses
		// this dialog.
		listOptions.setOnItemClickListener(new DeviceOptionsItemListener(this));
		
		return rootView;
	}

	@Override
	protected String getScreenName() {
		return "DeviceOptionsDialog";
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Unlike the waiting dialogs, this one can be cancelled by touching outside it.
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		
		//allow user to cancel
		dialog.setCanceledOnTouchOutside(true);
		
		return dialog;
	}
}
