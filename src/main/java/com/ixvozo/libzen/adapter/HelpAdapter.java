/*
 * Shows each KeyValue as a HelpRow, using the key as the title and the value as the description.
 */
package com.ixvozo.libzen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.ixvozo.libzen.state.KeyValue;
import com.ixvozo.libzen.widgets.HelpRow;

import java.util.List;

/**
 * List of Help items.
 */
public class HelpAdapter  extends ArrayAdapter<KeyValue> {

    public HelpAdapter(Context context, int textViewResourceId, List<KeyValue> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // Rows are HelpRow views, and both texts are set for every non-null entry, so a recycled
        // row never keeps an earlier entry's text.
        if (v == null) {
            v = new HelpRow(getContext());
        }
        KeyValue o = getItem(position);
        if (o != null) {
            HelpRow hr = (HelpRow) v;
            hr.setHelpTitle(o.getKey());
            hr.setHelpDescription(o.getValue());
        }
        return v;
    }
}
