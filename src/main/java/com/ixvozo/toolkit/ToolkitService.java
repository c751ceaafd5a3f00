package com.ixvozo.toolkit;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.util.SparseArray;

import com.ixvozo.toolkit.config.ConfigFeature;
import com.ixvozo.toolkit.config.ConfigReader;
import com.ixvozo.toolkit.config.ConfigStore;
import com.ixvozo.toolkit.gcm.GcmManager;
import com.ixvozo.toolkit.license.LicenseInfo;
import com.ixvozo.toolkit.license.LicenseManager;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.task.Task;
import com.ixvozo.toolkit.task.TaskHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The toolkit's host: a service that holds the features by id. It creates the config store and
 * its feature (39000), the licence (5000), the GCM manager (24000) and the task runner (4000),
 * lets the app add its own features in {@link #initPlugins}, gives the task runner every
 * feature's tasks and starts the features. Events sent through {@link EventReporter} and the alarms
 * of recurring tasks arrive as start commands and go to the task runner or to their feature. Its
 * binder is a {@link FeatureRegistry}.
 */
public abstract class ToolkitService extends Service {

	/** The extra that names the recurring task whose alarm an event is. */
	public static final String RECURRING_TASK = "__SRT";

	protected final SparseArray<Feature> plugins = new SparseArray<Feature>();
	/** The config, for the features that read it. */
	protected ConfigReader serviceHandler;
	/** The licence, for the features that listen to it. */
	protected LicenseManager serviceListener;

	private final IBinder binder = new FeatureBinder();
	private HandlerThread taskThread;
	private TaskHandler taskHandler;

	private class FeatureBinder extends Binder implements FeatureRegistry {
		@Override
		public Feature getFeature(int id) {
			return plugins.get(id);
		}
	}

	/** Registers the app's features; the toolkit's own are registered already. */
	protected abstract void initPlugins(LicenseInfo licenseInfo, ConfigStore configStore);

	protected void registerPlugin(Feature feature) {
		plugins.put(feature.getId(), feature);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		ConfigStore configStore = new ConfigStore(this);
		serviceHandler = configStore;
		ConfigFeature configFeature = new ConfigFeature(this, configStore, (FeatureRegistry) binder);
		registerPlugin(configFeature);

		serviceListener = LicenseManager.getInstance();
		serviceListener.attach(this, plugins);
		registerPlugin(serviceListener);
		registerPlugin(new GcmManager(this));

		LicenseInfo license = serviceListener.license;
		taskThread = new HandlerThread("toolkit-tasks");
		taskThread.start();
		taskHandler = new TaskHandler(this, license,
				(int) configStore.getDouble(EventReporter.TASK_RUNNER, "product_id", 0), taskThread.getLooper());

		initPlugins(license, configStore);

		List<Class<? extends Task>> tasks = new ArrayList<Class<? extends Task>>();
		for (int i = 0; i < plugins.size(); i++) {
			plugins.valueAt(i).registerTasks(tasks);
		}
		taskHandler.registerTasks(tasks);

		boolean updated = configFeature.isUpgraded();
		for (int i = 0; i < plugins.size(); i++) {
			plugins.valueAt(i).onStart(updated);
		}
		for (int i = 0; i < plugins.size(); i++) {
			plugins.valueAt(i).onLicenseChecked(license);
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Bundle event = intent == null ? null : intent.getExtras();
		if (event != null && event.containsKey("__SAC")) {
			dispatch(event);
		}
		return START_STICKY;
	}

	/** Hands an event to the task runner or to the feature that is its target. */
	private void dispatch(Bundle event) {
		int target = event.getInt("__SAC");
		if (target == EventReporter.TASK_RUNNER) {
			taskHandler.sendMessage(Message.obtain(taskHandler, event.getInt("__SAC2"), event));
			return;
		}
		Feature feature = plugins.get(target);
		if (feature == null) {
			Logger.logError("no feature " + target);
		} else if (event.containsKey(RECURRING_TASK)) {
			feature.onScheduledEvent(event);
		} else {
			feature.onCommand(event);
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onDestroy() {
		for (int i = 0; i < plugins.size(); i++) {
			plugins.valueAt(i).onDestroy();
		}
		taskThread.quit();
		super.onDestroy();
	}
}
