package com.ixvozo.ui.general.navigation;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.ixvozo.ui.general.ViewIdResources;

import java.util.ArrayList;

/**
 * The stack of pages shown in the fragment container. The root page is at the bottom, the page
 * shown is on top; back pops the top page. The toolbar label shows the title of the page on top.
 */
public class NavigationController {

	private static final String STATE_CLASSES = "navigation_classes";
	private static final String STATE_ARGUMENTS = "navigation_arguments";

	protected final Activity activity;
	public FragmentManager fragmentManager;
	final Object readyLock = new Object();
	boolean ready = false;
	protected View rootView;
	protected final String rootTag;
	protected ArrayList<NavigationFragment> items = new ArrayList<NavigationFragment>();
	private boolean inPortalWebView = false;
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * @param rootView the view that holds the toolbar and the fragment container
	 */
	public NavigationController(Activity activity, FragmentManager fragmentManager, String rootTag, View rootView) {
		this.activity = activity;
		this.fragmentManager = fragmentManager;
		this.rootTag = rootTag;
		this.rootView = rootView;
	}

	/**
	 * Makes the given page the only one on the stack.
	 */
	public void setRoot(NavigationFragment root) {
		items.clear();
		pushFragment(root);
		handler.post(new ReadyFlagTask(this));
	}

	public boolean isReady() {
		synchronized (readyLock) {
			return ready;
		}
	}

	public void pushFragment(NavigationFragment item) {
		items.add(item);
		showTop();
	}

	/**
	 * Pops the page on top.
	 * @return false when only the root page is left, so there is nothing to go back to
	 */
	public boolean goBack() {
		if (items.size() <= 1) {
			return false;
		}
		items.remove(items.size() - 1).onClose(false);
		showTop();
		return true;
	}

	public void navigateToRoot() {
		if (items.size() > 1) {
			for (NavigationFragment item : items.subList(1, items.size())) {
				item.onClose(true);
			}
			items.subList(1, items.size()).clear();
			showTop();
		}
	}

	public NavigationFragment getCurrentItem() {
		return items.isEmpty() ? null : items.get(items.size() - 1);
	}

	public int getItemCount() {
		return items.size();
	}

	/**
	 * Replaces the stack by the given pages. A state bundle becomes the arguments of the page on
	 * top when it has none.
	 */
	public void applyItems(ArrayList items, Bundle state, boolean immediate) {
		this.items = new ArrayList<NavigationFragment>(items);
		NavigationFragment top = getCurrentItem();
		if (top == null) {
			return;
		}
		if (state != null && top.getArguments() == null) {
			top.setArguments(state);
		}
		showFragment(top, top.getKey());
		if (immediate) {
			fragmentManager.executePendingTransactions();
		}
		selectItem(top);
		handler.post(new ReadyFlagTask(this));
	}

	private void showTop() {
		try {
			fragmentManager.executePendingTransactions();
		} catch (IllegalStateException e) {
			// The stack changed while the fragment manager runs a transaction (a page that leaves
			// from its own onCreate): the page on top is shown once the transaction is done.
			handler.post(new ApplyStateTask(this, items, null, false));
			return;
		}
		NavigationFragment top = getCurrentItem();
		showFragment(top, top.getKey());
		fragmentManager.executePendingTransactions();
		selectItem(top);
	}

	public void showFragment(Fragment fragment, String tag) {
		fragmentManager.beginTransaction().replace(ViewIdResources.fragmentContainer, fragment, tag).commit();
	}

	/**
	 * Called each time another page comes on top: shows its title.
	 */
	protected void selectItem(NavigationItem item) {
		setLabel(0, 0, item.getTitle());
	}

	protected void setLabel(int iconRes, int textRes, String text) {
		TextView label = rootView == null ? null : (TextView) rootView.findViewById(ViewIdResources.actionBarUpButton);
		if (label != null) {
			handler.post(new SetLabelTask(this, iconRes, label, textRes, text));
		}
	}

	/**
	 * Shows the current title again and refreshes the pages.
	 */
	public void refreshNavigation() {
		NavigationFragment top = getCurrentItem();
		if (top != null) {
			setLabel(0, 0, top.getTitle());
		}
		handler.post(new RefreshItemsTask(this, new ArrayList<NavigationFragment>(items)));
	}

	public void saveState(Bundle outState) {
		ArrayList<String> classes = new ArrayList<String>();
		ArrayList<Bundle> arguments = new ArrayList<Bundle>();
		for (NavigationFragment item : items) {
			classes.add(item.getClass().getName());
			arguments.add(item.getArguments());
		}
		outState.putStringArrayList(STATE_CLASSES, classes);
		outState.putParcelableArrayList(STATE_ARGUMENTS, arguments);
	}

	/**
	 * Rebuilds the saved stack; it is applied once the activity has finished its own restore.
	 * @return false when the bundle holds no stack
	 */
	public boolean restoreState(Bundle savedState) {
		ArrayList<String> classes = savedState == null ? null : savedState.getStringArrayList(STATE_CLASSES);
		if (classes == null || classes.isEmpty()) {
			return false;
		}
		ArrayList<Bundle> arguments = savedState.getParcelableArrayList(STATE_ARGUMENTS);
		ArrayList<NavigationFragment> restored = new ArrayList<NavigationFragment>();
		for (int i = 0; i < classes.size(); i++) {
			restored.add((NavigationFragment) Fragment.instantiate(activity, classes.get(i), arguments.get(i)));
		}
		items = restored;
		handler.post(new ApplyStateTask(this, restored, null, false));
		return true;
	}

	public boolean isInPortalWebView() {
		return inPortalWebView;
	}

	public void setInPortalWebView(boolean inPortalWebView) {
		this.inPortalWebView = inPortalWebView;
	}

	public void finishActivity() {
		activity.finish();
	}
}
