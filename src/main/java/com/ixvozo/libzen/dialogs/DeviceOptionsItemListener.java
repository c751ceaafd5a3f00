/*
 * Turns a tap in the device options list into a rename or remove callback on the dialog's
 * listener, then dismisses the dialog.
 */
package com.ixvozo.libzen.dialogs;

import android.view.View;
import android.widget.AdapterView;

import com.ixvozo.toolkit.logging.Logger;

class DeviceOptionsItemListener implements AdapterView.OnItemClickListener{

	final DeviceOptionsDialog dialog;
	
	DeviceOptionsItemListener(DeviceOptionsDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// With no listener set, the tap is logged and the dialog closes without any action.
		if(dialog.listener==null){
			Logger.log("AVGZEN", "DeviceOptionsDialog: listener is null");
			dialog.dismissAllowingStateLoss();
			return;
		}
		
		if(position == 0){ //rename device option
			dialog.listener.onRenameDevice(dialog.device);
		}else if(position == 1){ //remove device option
			dialog.listener.onRemoveDevice(dialog.device);
		}
		// dismissAllowingStateLoss lets the dismissal proceed even after the host activity has
		// saved its state.
		dialog.dismissAllowingStateLoss();
	}
}
