/*
 * Feeds a list of DrawerItem entries to a list view, one button row per entry with an optional
 * divider. Each mutator changes the backing list and then calls notifyDataSetChanged so the list
 * redraws. getView reuses rows through a MenuItemViewHolder kept in the row's tag. bindItemView
 * resets every field each time, because a reused row still carries the previous item's state.
 */
package com.ixvozo.ui.general.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.ixvozo.ui.general.ColorResources;
import com.ixvozo.ui.general.LayoutResources;
import com.ixvozo.ui.general.ViewIdResources;

import java.util.ArrayList;

class DrawerMenuAdapter extends BaseAdapter {

	ArrayList<DrawerItem> items = new ArrayList<DrawerItem>();
	Context context;

	public DrawerMenuAdapter(Context context) {
		this.context = context;
	}

	public void addItems(ArrayList<DrawerItem> items) {
		this.items.addAll(items);
		notifyDataSetChanged();
	}

	public void addItem(DrawerItem item) {
		items.add(item);
		notifyDataSetChanged();
	}

	public void insertItem(int position, DrawerItem item) {
		items.add(position, item);
		notifyDataSetChanged();
	}

	/**
	 * DrawerItem does not override equals, so this only skips the very same instance.
	 */
	public void addItemIfAbsent(DrawerItem item) {
		if (!items.contains(item)) {
			items.add(item);
			notifyDataSetChanged();
		}
	}

	/**
	 * Notifies even when the item was not in the list.
	 */
	public void removeItem(DrawerItem item) {
		items.remove(item);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so ids shift when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MenuItemViewHolder holder = null;
		DrawerItem item = items.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(LayoutResources.zen_menu_item_layout, null);
			holder = new MenuItemViewHolder();
			holder.button = (Button) convertView.findViewById(ViewIdResources.drawer_menu_item_button);
			holder.divider = convertView.findViewById(ViewIdResources.drawer_menu_item_divider);
			convertView.setTag(holder);
		} else {
			holder = (MenuItemViewHolder) convertView.getTag();
		}
		bindItemView(position, item, holder);
		return convertView;
	}

	private void bindItemView(int position, DrawerItem item, MenuItemViewHolder holder) {
		Button button = holder.button;
		button.setText(item.title);
		button.setOnClickListener(item.clickListener);
		button.setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, 0, 0);
		// The divider shows only when requested and not on the first row; showDivider at position
		// 0 gives GONE.
		holder.divider.setVisibility(item.showDivider && (position > 0) ? View.VISIBLE : View.GONE);
		Resources res = context.getResources();
		// A disabled row keeps its listener but is made unclickable and dimmed.
		if (item.disabled) {
			button.setClickable(false);
			button.setTextColor(res.getColor(ColorResources.md_white_thirty_alpha));
		} else {
			button.setClickable(true);
			// A textColor of 0 means the default colour.
			button.setTextColor(item.textColor != 0 ? item.textColor : res.getColor(ColorResources.md_white_eighty_seven_alpha));
		}
	}
}
