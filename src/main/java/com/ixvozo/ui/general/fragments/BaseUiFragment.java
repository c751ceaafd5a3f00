/*
 * Base fragment whose navigation calls look up the host's NavigationController on each call. They
 * throw NavigationUnavailableException when the host is not a BaseActivity or returns no
 * controller. The fragment also tracks the service connections made through bindToService and
 * unbinds them in onDestroy. By default, its class name serves as its name, key and screen name.
 */
package com.ixvozo.ui.general.fragments;

import android.app.Activity;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.ixvozo.ui.general.activities.BaseActivity;
import com.ixvozo.ui.general.exceptions.FragmentLoadException;
import com.ixvozo.ui.general.exceptions.FragmentNotAttachedException;
import com.ixvozo.ui.general.exceptions.NavigationException;
import com.ixvozo.ui.general.exceptions.NavigationUnavailableException;
import com.ixvozo.ui.general.h.BinderCallback;
import com.ixvozo.ui.general.navigation.NavigationController;
import com.ixvozo.ui.general.navigation.NavigationFragment;

import java.util.ArrayList;

/**
 * Base of the app's pages. Navigation goes through the page stack of the host activity; a host
 * without one makes the navigation calls throw NavigationUnavailableException.
 */
public abstract class BaseUiFragment extends NavigationFragment {

	/**
	 * Connections made through bindToService; they are released in onDestroy.
	 */
	private final ArrayList<ServiceConnection> connections = new ArrayList<ServiceConnection>();
	private String afterAction;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments returns null when no arguments were set, and subclasses receive that null
		// as it is.
		onArgumentsReceived(getArguments());
	}

	/**
	 * Receives the fragment's arguments when it is created.
	 */
	public void onArgumentsReceived(Bundle arguments) {
	}

	public String getFragmentName() {
		return getClass().getName();
	}

	public String getScreenName() {
		return getFragmentName();
	}

	public int getTitleResId() {
		return 0;
	}

	@Override
	public String getKey() {
		// The key is the class name, so two instances of one fragment class share a key.
		return getFragmentName();
	}

	@Override
	public String getTitle() {
		int titleResId = getTitleResId();
		// Empty when there is no title resource or the fragment is detached, because getString
		// needs the activity.
		return titleResId != 0 && getActivity() != null ? getString(titleResId) : "";
	}

	public void setAfterAction(String afterAction) {
		this.afterAction = afterAction;
	}

	public void bindToService(BinderCallback callback) throws FragmentNotAttachedException {
		Activity activity = getActivity();
		if (activity == null) {
			throw new FragmentNotAttachedException(getFragmentName() + " is not attached");
		}
		// A null result is not tracked, so nothing is unbound for it later.
		ServiceConnection connection = BaseActivity.bindToolkitService(activity, callback);
		if (connection != null) {
			connections.add(connection);
		}
	}

	@Override
	public void onDestroy() {
		for (ServiceConnection connection : connections) {
			// Each tracked connection is unbound, and the list is then emptied so that none is
			// unbound twice.
			getActivity().unbindService(connection);
		}
		connections.clear();
		super.onDestroy();
	}

	public void showDialogFragment(DialogFragment dialog) {
		// The dialog's simple class name serves as its fragment tag.
		dialog.show(getFragmentManager(), dialog.getClass().getSimpleName());
	}

	public NavigationController getNavigation() throws NavigationUnavailableException {
		Activity activity = getActivity();
		// A host that is not a BaseActivity is treated the same as one without a controller.
		NavigationController navigation = activity instanceof BaseActivity ? ((BaseActivity) activity).getNavigation() : null;
		if (navigation == null) {
			throw new NavigationUnavailableException(getFragmentName() + " has no navigation");
		}
		return navigation;
	}

	public NavigationController getNavigationListener() throws NavigationException {
		return getNavigation();
	}

	public void navigateToRoot() throws NavigationException {
		getNavigation().navigateToRoot();
	}

	/**
	 * openFragment and navigateTo perform the same push.
	 */
	public void openFragment(NavigationFragment fragment) throws NavigationException {
		getNavigation().pushFragment(fragment);
	}

	public void navigateTo(NavigationFragment fragment) throws NavigationException {
		getNavigation().pushFragment(fragment);
	}

	public void showFragment(NavigationFragment fragment) throws FragmentLoadException {
		try {
			getNavigation().pushFragment(fragment);
		} catch (NavigationUnavailableException e) {
			// Only unavailability can come from getNavigation here; its message is kept in the new
			// exception.
			throw new FragmentLoadException(e.getMessage());
		}
	}

	/**
	 * Leaves this page; leaving the root page leaves the activity.
	 */
	public void goBack() throws NavigationException {
		// When the controller's goBack returns false, the host activity is finished instead.
		if (!getNavigation().goBack()) {
			getActivity().finish();
		}
	}
}
