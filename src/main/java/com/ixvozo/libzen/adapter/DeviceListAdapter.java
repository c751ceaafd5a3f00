/*
 * Fills one list row per DeviceState by inflating the device_item_list layout and binding an icon,
 * a name, a description line and a count badge. The icon and type name come from the DeviceType
 * that ZenRepository finds for the device's platform and type. The badge's count and color come
 * from the device's level and alert status. Recycled rows are rebound in place, so each field that
 * can change is set again on every call.
 */
package com.ixvozo.libzen.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvozo.libzen.DrawableIds;
import com.ixvozo.libzen.LayoutIds;
import com.ixvozo.libzen.StringResources;
import com.ixvozo.libzen.ViewIds;
import com.ixvozo.libzen.appsupport.AntivirusAppLauncher;
import com.ixvozo.libzen.catalog.DeviceState2;
import com.ixvozo.libzen.catalog.DeviceType;
import com.ixvozo.libzen.catalog.ZenRepository;
import com.ixvozo.libzen.state.Alert;
import com.ixvozo.libzen.state.DeviceState;
import com.ixvozo.toolkit.logging.Logger;

import java.util.List;

/**
 * Adapter for the list of devices.
 */
public class DeviceListAdapter extends ArrayAdapter<DeviceState> {

    /**
     * The resource id goes only to ArrayAdapter; getView below builds its rows from
     * device_item_list and never uses it.
     */
    public DeviceListAdapter(Context context, int textViewResourceId,
                              List<DeviceState> objects) {
        super(context, textViewResourceId, objects);
    }

    /**
     * Rows are inflated without a parent, which is why the lint warning about a null root is
     * suppressed.
     */
    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater vi;
            vi = LayoutInflater.from(getContext());
            v = vi.inflate(LayoutIds.device_item_list, null);
        }

        DeviceState o = null;
        // A position outside the list is logged, and the view is returned without binding instead
        // of failing the whole list.
        try{
            o = getItem(position);
        }catch (IndexOutOfBoundsException e) {
            Logger.error(e.getMessage());
        }

        if (o != null) {
            DeviceType info = ZenRepository.getInstance().findDeviceType(o.getPlatform(), o.getType());
            ImageView icon =(ImageView)v.findViewById(ViewIds.device_icon);
            // A missing type is only logged here; any NullPointerException raised further down is
            // caught at the end of this block, so the row keeps whatever was bound before that
            // point.
            if(info==null){
                Logger.warn("ListDeviceAdapter: info is null");
            }
            try{
                if (icon != null) {
                    // Muted devices show the type's disabled icon; others show the normal one.
                    if (!o.isMuted()) {
                        icon.setImageResource(ZenRepository.getDrawableId(info.iconResource));
                    } else {
                        icon.setImageResource(ZenRepository.getDrawableId(info.iconDisabledResource));
                    }
                }
                TextView tt = (TextView)v.findViewById(ViewIds.device_name);
                // A null or empty device name falls back to the localized name of the device type.
                if(tt != null && o.getName() != null && !o.getName().equals("")){
                    tt.setText(o.getName());
                }else{
                    tt.setText(getContext().getString(ZenRepository.getStringId(info.nameResource)));
                }
                tt = (TextView)v.findViewById(ViewIds.device_description);
                if(tt != null){
                    String description;
                    // Pending cloud state wins over the this-device label, which wins over the
                    // type name, so a pending device that is also visible shows the pending text.
                    if(o.getCloudState() == DeviceState2.pending){
                        description = getContext().getResources().getString(StringResources.device_pending);
                    }  else if(o.isVisible()){
                        description = getContext().getResources().getString(StringResources.device_this_device);
                    }else{
                        description = getContext().getResources().getString(ZenRepository.getStringId(info.nameResource));
                    }
                    tt.setText(description);
                }

                TextView badge = (TextView)v.findViewById(ViewIds.num_messages);
                if (badge != null) {
                    // The badge is hidden first because a recycled row may still show the previous
                    // device's count; the code below makes it visible again only when there is
                    // something to show.
                    badge.setVisibility(View.GONE);
                }

                // For a visible device with no antivirus product installed the badge stays hidden;
                // otherwise the level decides. Example: level 3 with status ORANGE gives an orange
                // badge reading 3, while level 3 with a status other than RED, ORANGE or BLUE sets
                // messages to 0 and leaves the badge hidden.
                int typeValue = 0;
                if(o.isVisible() && !AntivirusAppLauncher.isAnyProductInstalled(getContext())){
                    typeValue = 0;
                }else{
                    typeValue = o.getLevel();
                }

                if (typeValue > 0 && v.findViewById(ViewIds.num_messages) != null) {
                    int messages = o.getLevel();
                    tt = (TextView)v.findViewById(ViewIds.num_messages);
                    if (o.getStatus() == Alert.RED) {
                        tt.setBackgroundResource(DrawableIds.list_indicator_red);
                    } else if (o.getStatus() == Alert.ORANGE) {
                        tt.setBackgroundResource(DrawableIds.list_indicator_orange);
                    } else if (o.getStatus() == Alert.BLUE) {
                        tt.setBackgroundResource(DrawableIds.list_indicator_blue);
                    } else {
                        messages = 0;
                    }
                    if (messages > 0) {
                        tt.setText(Integer.toString(messages));
                        tt.setVisibility(View.VISIBLE);
                    }
                }
            }catch (NullPointerException e) {
                Logger.error("ListDeviceAdapter: " + e.getMessage());
            }
        }

        return v;
    }
}
