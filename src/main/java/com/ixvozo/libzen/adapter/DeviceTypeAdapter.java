/*
 * Shows each DeviceState as a DeviceRowView holding its name plus the localized type name and icon
 * of the DeviceType that ZenRepository returns for its platform and type.
 */
package com.ixvozo.libzen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.ixvozo.libzen.catalog.DeviceType;
import com.ixvozo.libzen.catalog.ZenRepository;
import com.ixvozo.libzen.state.DeviceState;
import com.ixvozo.libzen.widgets.DeviceRowView;

import java.util.List;

/**
 * List of devices, each shown with its type and icon.
 */
public class DeviceTypeAdapter extends ArrayAdapter<DeviceState> {

    public DeviceTypeAdapter(Context context, int textViewResourceId,
                             List<DeviceState> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as DeviceRowView, and name, type and icon are all set again for
        // each non-null device, so no field from an earlier device remains.
        View v = convertView;
        if (v == null) {
            v = new DeviceRowView(getContext());
        }
        DeviceState o = getItem(position);
        if (o != null) {
            DeviceRowView drv = (DeviceRowView) v;
            drv.setDeviceName(o.getName());
            DeviceType info = ZenRepository.getInstance().findDeviceType(o.getPlatform(), o.getType());
            drv.setDeviceType(getContext().getString(ZenRepository.getStringId(info.nameResource)));
            drv.setIcon(ZenRepository.getDrawableId(info.iconResource));
        }
        return v;
    }
}
