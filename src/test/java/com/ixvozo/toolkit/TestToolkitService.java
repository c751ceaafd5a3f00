package com.ixvozo.toolkit;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Looper;

import com.ixvozo.toolkit.config.ConfigReader;
import com.ixvozo.toolkit.config.ConfigStore;
import com.ixvozo.toolkit.license.LicenseInfo;
import com.ixvozo.toolkit.task.Task;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The toolkit service as an app subclasses it, with the features a test gives it; and the host's
 * part: it delivers the service's start commands, as Android would.
 */
public class TestToolkitService extends ToolkitService {

	interface Plugins {
		void register(TestToolkitService service, ConfigStore configStore);
	}

	static Plugins testPlugins;

	@Override
	protected void initPlugins(LicenseInfo licenseInfo, ConfigStore configStore) {
		if (testPlugins != null) {
			testPlugins.register(this, configStore);
		}
	}

	void add(Feature feature) {
		registerPlugin(feature);
	}

	/** Declares the service in the package and creates it. */
	static TestToolkitService create(Plugins features) {
		Application app = RuntimeEnvironment.getApplication();
		ServiceInfo info = new ServiceInfo();
		info.packageName = app.getPackageName();
		info.name = TestToolkitService.class.getName();
		// The test's service stands in for the app's own toolkit service.
		shadowOf(app.getPackageManager()).removeService(new ComponentName(app, "com.ixvozo.libzen.services.AVGZenService"));
		shadowOf(app.getPackageManager()).addOrUpdateService(info);
		EventReporter.init(app);
		testPlugins = features;
		ServiceController<TestToolkitService> controller = Robolectric.buildService(TestToolkitService.class);
		return controller.create().get();
	}

	/** Delivers the start commands sent to the service and runs the main looper, until done or 10 s. */
	void deliverUntil(Callable<Boolean> done) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		long end = System.currentTimeMillis() + 10000;
		while (!done.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			Intent intent = shadowOf(app).getNextStartedService();
			if (intent != null) {
				if (new ComponentName(app, TestToolkitService.class).equals(intent.getComponent())) {
					onStartCommand(intent, 0, 0);
				}
			} else {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(20);
			}
		}
	}

	/** A feature that records what the service gives it. */
	static class RecordingFeature implements Feature {
		final int id;
		final List<Integer> commands = new ArrayList<Integer>();
		final List<ConfigReader> configs = new ArrayList<ConfigReader>();
		final List<Class<? extends Task>> tasks = new ArrayList<Class<? extends Task>>();

		RecordingFeature(int id, Class<? extends Task>... tasks) {
			this.id = id;
			for (Class<? extends Task> task : tasks) {
				this.tasks.add(task);
			}
		}

		@Override
		public int getId() {
			return id;
		}

		@Override
		public void onStart(boolean justUpdatedFromOlderVersions) {
		}

		@Override
		public void onCommand(Bundle params) {
			commands.add(params.getInt("__SAC2"));
		}

		@Override
		public void onScheduledEvent(Bundle params) {
		}

		@Override
		public void onLicenseChecked(LicenseInfo licenseInfo) {
		}

		@Override
		public void onLicenseChanged(LicenseInfo licenseInfo, boolean isNew) {
		}

		@Override
		public void onDestroy() {
		}

		@Override
		public void registerTasks(List<Class<? extends Task>> taskList) {
			taskList.addAll(tasks);
		}

		@Override
		public void onConfigUpdated(ConfigReader configReader) {
			configs.add(configReader);
		}
	}
}
