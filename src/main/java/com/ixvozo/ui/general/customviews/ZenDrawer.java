package com.ixvozo.ui.general.customviews;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvozo.toolkit.zen.client.UaClient;
import com.ixvozo.ui.accountmanager.AccountLoginHandler;
import com.ixvozo.ui.config.DrawerConfig;
import com.ixvozo.ui.config.UiConfigPrefs;
import com.ixvozo.ui.general.StringResources;
import com.ixvozo.ui.general.ViewIdResources;
import com.ixvozo.ui.general.components.DrawerActivity;
import com.ixvozo.ui.general.components.FragmentType;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The navigation drawer: the app's entries, then the Zen entries that fit the login state (log
 * in or my network and log out, join, more apps) and a status line. The state is read from
 * ZenSettings off the main thread, then the menu is built again; a login or logout then comes
 * with AccountLoginHandler's broadcast to ZenStateReceiver.
 */
public class ZenDrawer extends DrawerLayout {

	Context context;
	boolean loggedIn;
	boolean joined;
	boolean joinedNetwork;
	String loginName;
	int zenState;

	private final ArrayList<DrawerItem> appItems = new ArrayList<DrawerItem>();
	private DrawerMenuAdapter adapter;
	private TextView statusView;
	private final ZenStateReceiver stateReceiver = new ZenStateReceiver(this);

	public ZenDrawer(Context context) {
		this(context, null);
	}

	public ZenDrawer(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		adapter = new DrawerMenuAdapter(context);
		((ListView) findViewById(ViewIdResources.drawer_listView_main)).setAdapter(adapter);
		statusView = (TextView) findViewById(ViewIdResources.textViewStatus);
		statusView.setOnClickListener(new StatusRefreshClickListener(this));
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		LocalBroadcastManager.getInstance(context).registerReceiver(stateReceiver, new IntentFilter(AccountLoginHandler.ACTION_LOGIN_STATE));
	}

	@Override
	protected void onDetachedFromWindow() {
		LocalBroadcastManager.getInstance(context).unregisterReceiver(stateReceiver);
		super.onDetachedFromWindow();
	}

	/**
	 * The app's own entries, shown above the Zen entries.
	 */
	public void setItems(DrawerItem[] items) {
		appItems.clear();
		appItems.addAll(Arrays.asList(items));
		refreshDrawer(true);
	}

	/**
	 * @param reload read the login state again before the menu is built
	 */
	public void refreshDrawer(boolean reload) {
		if (reload) {
			new ZenStateLoader(this).execute();
		} else {
			post(new ZenDrawerRunnable(this));
		}
	}

	/**
	 * @param refreshServer ask the Zen feature for a fresh report
	 * @param reloadState read the login state again
	 * @param close close the drawer
	 */
	public void refreshStatus(boolean refreshServer, boolean reloadState, boolean close) {
		if (refreshServer) {
			UaClient.refresh(context);
		}
		if (reloadState) {
			refreshDrawer(true);
		}
		if (close) {
			closeDrawer(Gravity.START);
		}
	}

	void updateUi() {
		DrawerConfig config = UiConfigPrefs.getDrawerConfig(context);
		ArrayList<DrawerItem> items = new ArrayList<DrawerItem>(appItems);
		if (loggedIn) {
			if (config.showManageDevices) {
				items.add(new DrawerItem(context.getString(StringResources.manage_devices), null, 0, true, new ZenNetworkClickListener(this)));
			}
			items.add(new DrawerItem(context.getString(StringResources.drawer_log_out), null, 0, false, new ZenLogoutClickListener(this)));
		} else {
			items.add(new DrawerItem(context.getString(StringResources.zen_log_in), null, 0, true, new ZenLoginClickListener(this)));
		}
		if (config.showAcceptInvite) {
			items.add(new DrawerItem(context.getString(StringResources.join_network), null, 0, false, new JoinZenClickListener(this)));
		}
		items.add(new DrawerItem(context.getString(StringResources.more_apps), null, 0, true, new MoreAppsClickListener(this)));
		adapter.items.clear();
		adapter.addItems(items);
		statusView.setText(loggedIn && loginName != null ? context.getString(StringResources.connected_as) + " " + loginName : "");
	}

	/**
	 * Opens a drawer page in its own activity.
	 */
	public void startFragment(FragmentType type) {
		Intent intent = new Intent(context, DrawerActivity.class);
		intent.putExtra("fragment_type", type);
		context.startActivity(intent);
	}
}
