/*
 * Shows each ItemGroup as an AppRowView, using its subtitle as the name, its id as the description
 * and its priority value as the icon resource.
 */
package com.ixvozo.libzen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.ixvozo.libzen.state.ItemGroup;
import com.ixvozo.libzen.widgets.AppRowView;

import java.util.List;

public class SelectableItemAdapter extends ArrayAdapter<ItemGroup> {

    public SelectableItemAdapter(Context context, int textViewResourceId, List<ItemGroup> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            v = new AppRowView(getContext());
        }
        ItemGroup o = getItem(position);
        if (o != null) {
            AppRowView setting = (AppRowView) v;
            setting.setName(o.getSubtitle());
            setting.setDescription(o.getId());
            setting.setIconResource(o.getPriority());
            // Hidden groups are drawn with a border and checked, and others with neither. Both
            // branches set both flags, so a recycled row never keeps the previous group's state.
            if (o.isHidden()) {
                setting.setBorder(true);
                setting.setChecked(true);
            } else {
                setting.setBorder(false);
                setting.setChecked(false);
            }
        }
        return v;
    }
}
