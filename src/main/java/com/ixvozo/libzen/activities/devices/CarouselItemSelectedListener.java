/*
 * Reacts to a carousel selection. The add entry starts the add-device flow. Any other device
 * becomes the selected one: its id is kept for later refreshes, it is marked muted, the earlier
 * selection is unmuted, and the device is shown in the workspace after analytics are recorded.
 */
package com.ixvozo.libzen.activities.devices;

import android.view.View;
import android.widget.AdapterView;

import com.ixvozo.libzen.adapter.DeviceListAdapter;
import com.ixvozo.libzen.catalog.DeviceType2;
import com.ixvozo.libzen.state.DeviceState;
import com.ixvozo.toolkit.analytics.Analytics;

class CarouselItemSelectedListener implements
		AdapterView.OnItemSelectedListener {
	final DevicesFragment owner;

	CarouselItemSelectedListener(DevicesFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		
		int previousPosition = owner.selectedPosition;
		
		// Positions outside the device list are ignored.
		if (position < owner.deviceList.size() && position >= 0) {
		
			DeviceState device = owner.deviceList.get(position);
			
			if (device.getType() == DeviceType2.add) {
				// Only the add-type item whose id is "add" starts the flow, and the selection
				// state is left as it was.
				if (device.getId().equals("add")) {
					Analytics.trackEvent(owner.getActivity(), "Carousel", "Add_device", "Tap", null);					
					owner.onAddDevice();
				}
				
			} else {
				
				owner.selectedPosition = position;
				
				// save for refresh when the service finished
				owner.selectedDeviceId = device.getId();
				
				device.setMuted(true);
				
				// -1 means nothing was selected before, so there is nothing to unmute. For
				// example, moving from 2 to 5 unmutes item 2, and reselecting 5 changes nothing.
				if (previousPosition != position && previousPosition != -1) {
					owner.deviceList.get(previousPosition).setMuted(false);
				}
				((DeviceListAdapter) owner.deviceGallery.getAdapter()).notifyDataSetChanged();
				
				owner.trackDeviceAnalytics(device);
				owner.showDeviceWorkspace(device);
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
