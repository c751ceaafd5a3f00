/*
 * Shows each option string in a DeviceOptionRow, creating a new row only when the list has no view
 * to recycle.
 */
package com.ixvozo.libzen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.ixvozo.libzen.widgets.DeviceOptionRow;

import java.util.List;

public class OptionsAdapter extends ArrayAdapter<String>{
    public OptionsAdapter(Context context, int textViewResourceId, List<String> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            v = new DeviceOptionRow(getContext());
        }
        String o = getItem(position);
        // A null entry skips binding, so the row keeps whatever title it had before.
        if (o != null) {

            ((DeviceOptionRow) v).setDeviceOptionTitle(o);
        }
        return v;
    }

}
