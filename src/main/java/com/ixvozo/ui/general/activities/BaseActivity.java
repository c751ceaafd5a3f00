package com.ixvozo.ui.general.activities;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.ixvozo.toolkit.EventReporter;

import com.ixvozo.ui.abtest.AbTestCommandLauncher;
import com.ixvozo.ui.abtest.portrait.PortraitOrientationCommand;
import com.ixvozo.ui.general.h.BinderCallback;
import com.ixvozo.ui.general.navigation.NavigationController;

import java.util.ArrayList;

/**
 * Base of the app's activities: the toolbar, fragments added once by tag, and the binding to the
 * app's toolkit service, whose binder goes to a BinderCallback.
 */
public class BaseActivity extends AppCompatActivity {

	private final ArrayList<ServiceConnection> connections = new ArrayList<ServiceConnection>();

	/** The page stack of an activity that has one, else null. */
	protected NavigationController navigation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AbTestCommandLauncher.INSTANCE.launchCommand(this, new PortraitOrientationCommand());
	}

	protected void setupToolbar(Toolbar toolbar, String title, boolean showUpButton) {
		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setTitle(title);
			actionBar.setDisplayHomeAsUpEnabled(showUpButton);
		}
	}

	protected void setupToolbar(Toolbar toolbar, int titleRes, boolean showUpButton) {
		setupToolbar(toolbar, getString(titleRes), showUpButton);
	}

	/**
	 * Adds the fragment to the container unless a fragment with this tag is already there.
	 */
	public void addFragment(Fragment fragment, int containerId, String tag) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		if (fragmentManager.findFragmentByTag(tag) == null) {
			fragmentManager.beginTransaction().add(containerId, fragment, tag).commit();
		}
	}

	public NavigationController getNavigation() {
		return navigation;
	}

	public void bindZenService(BinderCallback callback) {
		ServiceConnection connection = bindToolkitService(this, callback);
		if (connection != null) {
			connections.add(connection);
		}
	}

	public void unbindZenService() {
		for (ServiceConnection connection : connections) {
			unbindService(connection);
		}
		connections.clear();
	}

	@Override
	protected void onDestroy() {
		unbindZenService();
		super.onDestroy();
	}

	/**
	 * Binds the app's toolkit service.
	 * @return the connection to unbind later, or null when the package has no toolkit service
	 */
	public static ServiceConnection bindToolkitService(Context context, BinderCallback callback) {
		Intent service = EventReporter.serviceIntent(context, null);
		if (service == null) {
			return null;
		}
		ServiceConnection connection = new BinderConnection(callback);
		context.bindService(service, connection, Context.BIND_AUTO_CREATE);
		return connection;
	}
}
