/*
 * Turns a list of ListItem rows into views inflated from the settings_list_item layout. getView
 * inflates a row only when no recycled view is passed in, and stores a ViewHolder in that view's
 * tag. Later calls fetch the holder from the tag, and bindView fills the title, summary and check
 * box. Subclasses can change the holder, the view lookups or the binding by overriding
 * createViewHolder, findItemViews and bindView. A null list counts as empty in getCount and
 * getItem, but getView and getItemId read it directly.
 */
package com.ixvozo.ui.general.list;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvozo.ui.general.LayoutResources;
import com.ixvozo.ui.general.ViewIdResources;

import java.util.ArrayList;

public class SettingsAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	
	protected ArrayList<ListItem> items;
	
	public SettingsAdapter(Context context, ArrayList<ListItem> items){
		inflater = LayoutInflater.from(context);
		this.items = items;
	}
	/**
	 * Every visibility is set here on each call, because a recycled view still carries the state
	 * of the row it showed before.
	 */
	protected void bindView(int pos, ListItem item, ViewHolder holder) {
		holder.titleView.setText(item.title);

		if (item.summary != null) {
			if (item.html) {
				holder.summaryView.setText(Html.fromHtml(item.summary),
						TextView.BufferType.SPANNABLE);
			} else {
				holder.summaryView.setText(item.summary);
			}

			
		}else {
			holder.summaryView.setVisibility(View.GONE);
		}

		// The final summary visibility is decided here and in the check below: visible only for a
		// non-null, non-empty summary. For example, a recycled row with summary "" ends up GONE.
		holder.summaryView.setVisibility(View.VISIBLE);
		
		if (item.summary==null || item.summary.equals("")){
			holder.summaryView.setVisibility(View.GONE);
		}

		// With no summaryColor the view keeps whatever text color it already has.
		if (item.summaryColor != null) {
			holder.summaryView.setTextColor((item.summaryColor));
		}

		holder.checkView.setVisibility(View.VISIBLE);
		
		// The boxed checked state is also stored in the check view's tag, next to the checked flag
		// itself.
		if (item.hasCheckbox) {
			holder.checkView.setTag(item.checked);
			holder.checkView.setChecked(item.checked);
		}else {
			holder.checkView.setVisibility(View.GONE);
		}
	}
	@Override
	public int getCount() {
		return items==null? 0 : items.size();
	}
	@Override
	public Object getItem(int pos) {
		return items==null? null : items.get(pos);
	}
	@Override
	public long getItemId(int pos) {
		// An id of -1 means the item has none, so its position is used instead. For example, an
		// item with id -1 at position 3 returns 3.
		return items.get(pos).id == -1 ? pos : items.get(pos).id;
	}
	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		ViewHolder holder; 
		
		if (convertView == null) {
			// The row is inflated without a parent, so it is not attached to the list here.
			convertView = inflater.inflate(LayoutResources.settings_list_item,
					null);
			holder = createViewHolder();

			findItemViews(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		bindView(pos, items.get(pos), holder);
		
		return convertView;
	}
	protected void findItemViews(ViewHolder holder, View v) {
		holder.titleView  = (TextView) v.findViewById(ViewIdResources.title);
		holder.summaryView = (TextView) v.findViewById(ViewIdResources.summary);
		holder.checkView = (CompoundButton) v.findViewById(ViewIdResources.check);
		holder.selectionView = (ImageView) v.findViewById(ViewIdResources.ll_selection);
		holder.headerView = (LinearLayout) v.findViewById(ViewIdResources.ll_header);
		holder.separatorView = (ImageView) v.findViewById(ViewIdResources.list_seperator);
				

	}
	protected ViewHolder createViewHolder() {
		return new ViewHolder(this);
	}
}
