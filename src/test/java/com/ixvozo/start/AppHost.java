package com.ixvozo.start;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.accounts.OnAccountsUpdateListener;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvozo.stubserver.AccountState;
import com.ixvozo.stubserver.StubServer;
import com.ixvozo.ui.accountmanager.AccountAuthenticator;
import com.ixvozo.ui.accountmanager.AccountLoginHandler;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The host of the start and of the tests that run the app as a user would: Robolectric runs the
 * application from the manifest with the servers' stand-in on 127.0.0.1, and this class does
 * Android's part where the app asks Android to act, and no more: it connects the app's services
 * that the app binds, runs the services the app starts, opens the app's activities that the app
 * starts (other apps' activities, such as a browser, are only recorded), gives an activity started
 * for a result its result back when it finishes and fires the alarms that are due; and it delivers
 * pushes as Google's push service does.
 */
public class AppHost {

	public final StubServer server;
	public final Application app;
	/** Intents of activities outside the app (browser, mail, chooser, store), oldest first. */
	public final List<Intent> externalActivities = new ArrayList<Intent>();

	private final Map<String, Service> services = new HashMap<String, Service>();
	private final List<ActivityController<? extends Activity>> activities = new ArrayList<ActivityController<? extends Activity>>();
	/** The activity that started each activity opened for a result, which gets the result back. */
	private final Map<Activity, Activity> resultTo = new HashMap<Activity, Activity>();
	private final List<Account> accounts = new ArrayList<Account>();

	public AppHost() throws IOException {
		server = StubServer.start();
		server.pointAppHere();
		app = RuntimeEnvironment.getApplication();
		// Android asks the app's authenticator before it removes one of the app's accounts (here once
		// it is gone), and tells the apps when the accounts change.
		AccountManager.get(app).addOnAccountsUpdatedListener(new OnAccountsUpdateListener() {
			@Override
			public void onAccountsUpdated(Account[] now) {
				accounts.removeAll(Arrays.asList(now));
				for (Account removed : accounts) {
					try {
						new AccountAuthenticator(app).getAccountRemovalAllowed(null, removed);
					} catch (NetworkErrorException e) {
						throw new IllegalStateException(e);
					}
				}
				accounts.clear();
				accounts.addAll(Arrays.asList(now));
				app.sendBroadcast(new Intent(AccountManager.LOGIN_ACCOUNTS_CHANGED_ACTION));
			}
		}, null, false);
		connectBoundServices();
	}

	/** Opens the launcher activity of the manifest, as the home screen's launcher does, and settles. */
	public Activity launch() {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
		open(main.setClassName(app, launcher.activityInfo.name));
		settle();
		return current();
	}

	/** Opens one of the app's activities with the given intent, as Android does for startActivity. */
	@SuppressWarnings("unchecked")
	public Activity open(Intent intent) {
		try {
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
			for (ActivityController<? extends Activity> previous : activities) {
				if (!previous.get().isDestroyed()) {
					previous.pause().stop();
					if (previous.get().isFinishing()) {
						previous.destroy();
					}
				}
			}
			activities.add(controller.setup());
			return controller.get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The activity on top, the last one opened that has not finished. */
	public Activity current() {
		for (int i = activities.size() - 1; i >= 0; i--) {
			Activity activity = activities.get(i).get();
			if (!activity.isFinishing() && !activity.isDestroyed()) {
				return activity;
			}
		}
		return null;
	}

	/**
	 * Runs the app until it is quiet: the main looper's work, the services it starts and the
	 * activities it opens, while its background threads (the app's looper threads, its AsyncTasks,
	 * requests to the stand-in) get time.
	 */
	public void settle() {
		long quietSince = System.currentTimeMillis();
		long end = quietSince + 15000;
		int requests = server.requests().size();
		while (System.currentTimeMillis() < end) {
			boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
			shadowOf(Looper.getMainLooper()).idle();
			List<Intent> started = new ArrayList<Intent>();
			for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
				started.add(service);
			}
			for (Intent service : started) {
				runService(service);
				busy = true;
			}
			busy |= returnFromFinished();
			started.clear();
			// Robolectric hands the started activities out newest first.
			for (Intent activity; (activity = shadowOf(app).getNextStartedActivity()) != null; ) {
				started.add(0, activity);
			}
			// the same starts with their request codes: a start for a result has one of 0 or more
			List<Intent> forResult = new ArrayList<Intent>();
			for (ShadowActivity.IntentForResult start; current() != null && (start = shadowOf(current()).getNextStartedActivityForResult()) != null; ) {
				if (start.requestCode >= 0) {
					forResult.add(start.intent);
				}
			}
			for (Intent activity : started) {
				ResolveInfo own = activity.getComponent() == null ? app.getPackageManager().resolveActivity(activity, 0) : null;
				if (own != null && own.activityInfo.packageName.equals(app.getPackageName())) {
					activity.setClassName(app, own.activityInfo.name);
				}
				if (activity.getComponent() != null && activity.getComponent().getPackageName().equals(app.getPackageName())) {
					Activity caller = current();
					Activity opened = open(activity);
					if (forResult.contains(activity)) {
						resultTo.put(opened, caller);
					}
				} else {
					externalActivities.add(activity);
				}
				busy = true;
			}
			for (Looper looper : ShadowLooper.getAllLoopers()) {
				if (looper != Looper.getMainLooper() && looper.getThread().isAlive()) {
					// Other loopers run their messages on their own threads. One busy with a message (a
					// service waiting for its result) is only waited for: idling it from here could wait for
					// a message that itself waits for the main looper.
					if (!waitsForMessages(looper.getThread()) || !shadowOf(looper).isIdle()) {
						busy = true;
					}
				}
			}
			if (((java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() > 0) {
				busy = true;
			}
			busy |= appWorksInBackground();
			if (server.requests().size() != requests) {
				requests = server.requests().size();
				busy = true;
			}
			if (busy) {
				quietSince = System.currentTimeMillis();
			} else if (System.currentTimeMillis() - quietSince > 400) {
				return;
			}
			sleep(20);
		}
	}

	/**
	 * As Android does when the top activity finishes: it is destroyed and the one below comes back,
	 * with the result when it had started the top one for a result.
	 */
	private boolean returnFromFinished() {
		for (int i = activities.size() - 1; i >= 0; i--) {
			ActivityController<? extends Activity> top = activities.get(i);
			if (!top.get().isDestroyed()) {
				if (!top.get().isFinishing()) {
					return false;
				}
				top.pause().stop().destroy();
				for (int j = i - 1; j >= 0; j--) {
					ActivityController<? extends Activity> below = activities.get(j);
					if (!below.get().isDestroyed()) {
						below.restart();
						if (resultTo.remove(top.get()) == below.get()) {
							shadowOf(below.get()).receiveResult(top.get().getIntent(), shadowOf(top.get()).getResultCode(),
									shadowOf(top.get()).getResultIntent());
						}
						below.resume();
						break;
					}
				}
				return true;
			}
		}
		return false;
	}

	/** Fires the alarms that are due now, as Android's alarm manager does, and settles. */
	public void fireDueAlarms() {
		fireAlarms(alarm -> alarm.getTriggerAtMs() <= System.currentTimeMillis());
	}

	/** Fires the scheduled alarms that match, as Android's alarm manager does, and settles. */
	public void fireAlarms(java.util.function.Predicate<ShadowAlarmManager.ScheduledAlarm> which) {
		ShadowAlarmManager alarms = shadowOf((android.app.AlarmManager) app.getSystemService(android.content.Context.ALARM_SERVICE));
		for (ShadowAlarmManager.ScheduledAlarm alarm : new ArrayList<ShadowAlarmManager.ScheduledAlarm>(alarms.getScheduledAlarms())) {
			if (which.test(alarm)) {
				alarms.fireAlarm(alarm);
			}
		}
		settle();
	}

	/** The texts the screen shows: the top activity's, then those of a dialog in front of it. */
	public List<String> screenText() {
		List<String> texts = new ArrayList<String>();
		if (current() != null) {
			collectText(current().getWindow().getDecorView(), texts);
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			collectText(dialog.getWindow().getDecorView(), texts);
		}
		return texts;
	}

	/** Draws the top activity into a PNG file (the test class needs the native graphics mode). */
	public void savePng(File file) throws IOException {
		View decor = current().getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		try {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			out.close();
		}
	}

	public void stop() {
		server.stop();
	}

	/** Gives each of the app's services its binder for the app's bindService calls. */
	private void connectBoundServices() {
		try {
			PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES);
			for (ServiceInfo serviceInfo : info.services == null ? new ServiceInfo[0] : info.services) {
				ComponentName name = new ComponentName(app, serviceInfo.name);
				Intent intent = new Intent().setComponent(name);
				IBinder binder = service(name).onBind(intent);
				if (binder != null) {
					shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, name, binder);
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Delivers a start command to the app's service, creating the service first if needed. */
	private void runService(Intent intent) {
		if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
			return;
		}
		service(intent.getComponent()).onStartCommand(intent, 0, 1);
	}

	@SuppressWarnings("unchecked")
	private Service service(ComponentName name) {
		Service service = services.get(name.getClassName());
		if (service == null) {
			try {
				service = Robolectric.buildService((Class<? extends Service>) Class.forName(name.getClassName())).create().get();
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
			services.put(name.getClassName(), service);
		}
		return service;
	}

	private static void collectText(View view, List<String> texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectText(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}

	/**
	 * Signs in as a user does from a fresh start: accepts nothing for them, so call it after the
	 * EULA is accepted (AVGZenApplication.getAppSettings().acceptEula()). Opens the app, taps
	 * "Sign in" on home, enters the e-mail and password, taps the login button and settles; the
	 * screen is then home (or the login screen with its message when the stand-in refused).
	 */
	public Activity signIn(String email, String password) {
		launch().findViewById(com.ixvozo.libzen.ViewIds.btnLogin).performClick();
		settle();
		return submitLogin(email, password);
	}

	/** Signs in as the app's login stores it, without a screen: the stand-in's account with its user data, and the credentials. */
	public void registerAccount() {
		AccountState account = server.account();
		Bundle login = new Bundle();
		login.putString("extra_joined", "false");
		login.putString("zen_id", account.get("zen_id"));
		login.putString("admin_token", account.get("token"));
		login.putString("device_id", account.get("device_id"));
		login.putString("device_token", account.get("device_token"));
		login.putString("login_name", account.get("email"));
		new AccountLoginHandler(app).registerAccount(login, new Intent());
	}

	/** Delivers a push with this data as Google's push service does: a RECEIVE broadcast to the app. */
	public void push(Bundle data) {
		app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName())
				.setPackage(app.getPackageName()).putExtras(data));
	}

	/** Whether the app has sent a broadcast with this action. */
	public boolean sentBroadcast(String action) {
		for (Intent sent : shadowOf(app).getBroadcastIntents()) {
			if (action.equals(sent.getAction())) {
				return true;
			}
		}
		return false;
	}

	/** Fills the login screen on top and taps its button, then settles. */
	public Activity submitLogin(String email, String password) {
		Activity login = current();
		((TextView) login.findViewById(com.ixvozo.ui.general.ViewIdResources.editTextEmail)).setText(email);
		((TextView) login.findViewById(com.ixvozo.ui.general.ViewIdResources.editTextPassword)).setText(password);
		login.findViewById(com.ixvozo.ui.general.ViewIdResources.buttonLogin).performClick();
		settle();
		return current();
	}

	private static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/** The entry of the current screen's drawer that shows this text, or null. */
	public View drawerEntry(String text) {
		ListView menu = (ListView) current().findViewById(com.ixvozo.ui.general.ViewIdResources.drawer_listView_main);
		for (int i = 0; i < menu.getAdapter().getCount(); i++) {
			View item = menu.getAdapter().getView(i, null, menu).findViewById(com.ixvozo.ui.general.ViewIdResources.drawer_menu_item_button);
			if (text.contentEquals(((TextView) item).getText())) {
				return item;
			}
		}
		return null;
	}

	/** Presses back on the top activity and settles. */
	public void back() {
		current().onBackPressed();
		settle();
	}

	/** Settles until the condition holds, for work the app does on its own threads; fails after 15 s. */
	public void settleUntil(java.util.concurrent.Callable<Boolean> done) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		settle();
		while (!done.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("not done in time");
			}
			sleep(50);
			settle();
		}
	}

	/** Whether another thread runs the app's code now (a request, a task, a service's work). */
	private static boolean appWorksInBackground() {
		for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
			if (thread.getKey() != Thread.currentThread() && thread.getKey() != Looper.getMainLooper().getThread()) {
				for (StackTraceElement frame : thread.getValue()) {
					if (frame.getClassName().startsWith("com.ixvozo.") && !frame.getClassName().startsWith("com.ixvozo.stubserver.")) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/** Whether a looper's thread waits for its next message, rather than handling one. */
	private static boolean waitsForMessages(Thread thread) {
		for (StackTraceElement frame : thread.getStackTrace()) {
			if (frame.getClassName().equals("android.os.MessageQueue") && frame.getMethodName().equals("next")) {
				return true;
			}
		}
		return false;
	}

	/** Presses home: the activity on top is paused and stopped, and the app is no longer in front. */
	public void home() {
		Activity top = current();
		for (ActivityController<? extends Activity> controller : activities) {
			if (controller.get() == top) {
				controller.pause().stop();
			}
		}
		settle();
	}

	/** The other app the app opened (see externalActivities) goes away and the user is back: the top activity stops, then restarts and resumes. */
	public void returnFromOtherApp() {
		Activity top = current();
		for (ActivityController<? extends Activity> controller : activities) {
			if (controller.get() == top) {
				controller.pause().stop().restart().resume();
			}
		}
		settle();
	}
}
