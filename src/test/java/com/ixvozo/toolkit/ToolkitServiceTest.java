/*
 * Exercises the toolkit service through TestToolkitService, whose create takes an optional Plugins
 * callback that adds features before any event is delivered. Each test sends events through
 * EventReporter or hands an alarm's intent to onStartCommand, then calls deliverUntil with a
 * condition. It then checks what RecordingFeature instances, ProbeTask's latch, preferences,
 * scheduled alarms or the StubServer's recorded requests show. Tests that need the network start a
 * StubServer and point the app at it, and stopServer stops it after the test. ProbeTask.ran is
 * static shared state, so a test must give it a fresh latch before its events are delivered.
 */
package com.ixvozo.toolkit;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.ixvozo.stubserver.StubServer;
import com.ixvozo.toolkit.config.ConfigStore;
import com.ixvozo.toolkit.gcm.GcmManager;
import com.ixvozo.toolkit.license.LicenseManager;
import com.ixvozo.toolkit.task.Task;
import com.ixvozo.toolkit.task.TaskPriority;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ToolkitServiceTest {

	/**
	 * Null unless a test started a server, which is why stopServer checks it before stopping.
	 */
	private StubServer server;

	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
	}

	/**
	 * Robolectric's application context, used alike for sending events, reading preferences and
	 * looking up system services.
	 */
	private Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/** A task that only says it ran. */
	public static class ProbeTask extends Task {
		/**
		 * Static because the feature is given ProbeTask.class rather than an instance, so the test
		 * can only observe the run through this field.
		 */
		static CountDownLatch ran;

		@Override
		public String getPath() {
			return null;
		}

		@Override
		public int getTaskType() {
			// The first test passes this same number to EventReporter.send, which is how that
			// event is matched to this task.
			return 31001;
		}

		@Override
		public boolean shouldExecute(Context context) {
			// Counting down is the only signal the test reads; with a null latch this line would
			// throw NullPointerException.
			ran.countDown();
			return false;
		}

		@Override
		public boolean isEnabled(Context context) {
			return true;
		}

		@Override
		public TaskPriority createRequest() {
			return TaskPriority.ASAP;
		}

		@Override
		public boolean initFromMessage(Context context, Message msg) {
			return true;
		}

		@Override
		public boolean onResult(Context context, Object result) {
			return true;
		}
	}

	@Test
	public void eventsReachTheirFeatureOrTask() throws Exception {
		// The feature's 31000 matches the first number given to post below, and ProbeTask's type
		// 31001 matches the second number given to send.
		final TestToolkitService.RecordingFeature feature = new TestToolkitService.RecordingFeature(31000, ProbeTask.class);
		TestToolkitService service = TestToolkitService.create(new TestToolkitService.Plugins() {
			@Override
			public void register(TestToolkitService service, ConfigStore configStore) {
				service.add(feature);
			}
		});
		// Set before any event is sent, since shouldExecute counts this latch down as soon as the
		// task runs.
		ProbeTask.ran = new CountDownLatch(1);

		EventReporter.post(context(), 31000, 31002, new Bundle());
		EventReporter.send(context(), 4000, 31001, null);
		// The condition waits for both outcomes together, so the test does not depend on which
		// event is handled first.
		service.deliverUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !feature.commands.isEmpty() && ProbeTask.ran.getCount() == 0;
			}
		});

		// The command recorded by the feature is the second number given to post, 31002.
		assertEquals(31002, (int) feature.commands.get(0));
		// The count is already zero here, so await returns at once; the one-second timeout only
		// bounds a failure.
		assertTrue(ProbeTask.ran.await(1, TimeUnit.SECONDS));
	}

	@Test
	public void configDefaultsLoadAndTheDailyRequestIsScheduled() {
		// A null Plugins adds no features, so everything checked below comes from the service's
		// own setup.
		TestToolkitService.create(null);

		assertTrue(LicenseManager.getInstance() != null);
		ConfigStore store = new ConfigStore(context());
		// Both lookups fall back to false, so reading true shows that stored defaults were loaded.
		assertTrue(store.getBoolean(28000, "show_onboarding", false));
		assertTrue(store.getBoolean(26000, "is_use_fortumo", false));

		ShadowAlarmManager alarms = shadowOf((AlarmManager) context().getSystemService(Context.ALARM_SERVICE));
		boolean daily = false;
		// Over every scheduled alarm, daily becomes true when one intent carries RECURRING_TASK
		// "APPCONF", "__SAC" 39000 and an interval of 86400000 ms, which is 24 hours; the |= keeps
		// an earlier match.
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
			Bundle event = shadowOf(alarm.operation).getSavedIntent().getExtras();
			daily |= "APPCONF".equals(event.getString(ToolkitService.RECURRING_TASK))
					&& event.getInt("__SAC") == 39000 && alarm.interval == 86400000L;
		}
		assertTrue(daily);
	}

	@Test
	public void configReplyIsAppliedAndOnlyChangedModulesAreTold() throws Exception {
		server = StubServer.start();
		// Done before create, so the service already has the server's address when it starts.
		server.pointAppHere();
		final TestToolkitService.RecordingFeature drawer = new TestToolkitService.RecordingFeature(28000);
		final TestToolkitService.RecordingFeature billing = new TestToolkitService.RecordingFeature(26000);
		TestToolkitService service = TestToolkitService.create(new TestToolkitService.Plugins() {
			@Override
			public void register(TestToolkitService service, ConfigStore configStore) {
				service.add(drawer);
				service.add(billing);
			}
		});

		// The host fires the config feature's alarm.
		ShadowAlarmManager alarms = shadowOf((AlarmManager) context().getSystemService(Context.ALARM_SERVICE));
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
			if ("APPCONF".equals(shadowOf(alarm.operation).getSavedIntent().getStringExtra(ToolkitService.RECURRING_TASK))) {
				// The saved intent is passed to onStartCommand directly, which stands for the
				// alarm going off.
				service.onStartCommand(shadowOf(alarm.operation).getSavedIntent(), 0, 0);
			}
		}
		service.deliverUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !drawer.configs.isEmpty();
			}
		});

		// The fallback here is true, so reading false shows the value from the server's reply was
		// applied over the stored default.
		assertFalse(drawer.configs.get(0).getBoolean(28000, "show_onboarding", true));
		// The billing feature received no config, matching the test's claim that only changed
		// modules are told.
		assertTrue(billing.configs.isEmpty());
		assertEquals("/toolkit/request", server.requests().get(0).path);
	}

	@Test
	public void licenceStaysFreeWhenTheServerRefuses() throws Exception {
		server = StubServer.start();
		server.pointAppHere();
		TestToolkitService service = TestToolkitService.create(null);

		Bundle purchase = new Bundle();
		purchase.putString("__SAD", "a key the store gave");
		EventReporter.report(context(), 5000, 5001, purchase);
		// The licence preferences gain "status" once the verify reply has been handled, which is
		// what the test waits for.
		service.deliverUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return context().getSharedPreferences("license", Context.MODE_PRIVATE).contains("status");
			}
		});

		assertEquals("/license/verify", server.requests().get(0).path);
		// After the refused verification the licence is inactive and isPro is false.
		assertFalse(LicenseManager.getLicenseInfo().isActive());
		assertFalse(LicenseManager.getInstance().isPro());
	}

	@Test
	public void pushDataReachesTheGcmFeaturesUnwrapped() throws Exception {
		// A one-element array lets the anonymous feature below store the bundle, since a local
		// variable it captures cannot be reassigned.
		final Bundle[] received = new Bundle[1];
		TestToolkitService service = TestToolkitService.create(new TestToolkitService.Plugins() {
			@Override
			public void register(TestToolkitService service, ConfigStore configStore) {
				((GcmManager) service.plugins.get(24000)).register(new TestToolkitService.RecordingFeature(29000) {
					@Override
					public void onCommand(Bundle params) {
						received[0] = params;
					}
				});
			}
		});
		Bundle push = new Bundle();
		push.putString("action", "update");
		Bundle extras = new Bundle();
		// The push data is nested under "extra"; the assertions read its "action" at the top level
		// of what the feature receives.
		extras.putBundle("extra", push);

		EventReporter.sendEvent(context(), 24000, 24002, extras);
		service.deliverUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return received[0] != null;
			}
		});

		// Next to the unwrapped data, "__SAC2" holds the event's second number, 24002.
		assertEquals(24002, received[0].getInt("__SAC2"));
		assertEquals("update", received[0].getString("action"));
	}
}
