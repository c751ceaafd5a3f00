/*
 * Starts a StubServer, seeds a device id and a push registration id, then creates the service with
 * a ZenFeature built on a fixed ReportBuilder, the service's GcmManager and its ConfigStore.
 * Deliveries are pumped until requests on three distinct paths have reached the server, and the
 * first request's body must carry the seeded device id.
 */
package com.ixvozo.toolkit;

import android.content.Context;

import com.ixvozo.stubserver.StubServer;
import com.ixvozo.toolkit.config.ConfigStore;
import com.ixvozo.toolkit.gcm.GcmManager;
import com.ixvozo.toolkit.zen.ReportBuilder;
import com.ixvozo.toolkit.zen.ZenFeature;
import com.ixvozo.toolkit.zen.ZenInfoProvider;
import com.ixvozo.toolkit.zen.ZenSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ZenFeatureTest {

	private StubServer server;

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Fixed app id and report values, so the feature's requests do not depend on any device state.
	 */
	static class Report implements ReportBuilder {
		@Override
		public String getAppId() {
			return "test-app";
		}

		@Override
		public Object[] buildReport(Context context) {
			return new Object[] {"state", 1};
		}
	}

	@Test
	public void sendsReportAliveAndRegistrationToTheServer() throws Exception {
		server = StubServer.start();
		server.pointAppHere();
		Context context = RuntimeEnvironment.getApplication();
		// commit writes synchronously, so the device id is stored before the feature is created
		// and reads it.
		context.getSharedPreferences("zen_settings", Context.MODE_PRIVATE).edit().putString("device_id", "d1").commit();
		ZenSettings.saveRegistrationId(context, "push-id");

		TestToolkitService service = TestToolkitService.create(new TestToolkitService.Plugins() {
			@Override
			public void register(TestToolkitService service, ConfigStore configStore) {
				service.add(new ZenFeature(service, new Report(), null, (GcmManager) service.plugins.get(24000), configStore));
			}
		});
		// paths() collects into a Set, so repeated requests to one path count once; the wait ends
		// when three different paths have been requested.
		service.deliverUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return paths().size() == 3;
			}
		});

		// The seeded "d1" must appear in the body of the first recorded request.
		assertTrue(server.requests().get(0).body.contains("d1"));
	}

	/**
	 * Distinct paths of every request the server has recorded so far.
	 */
	private Set<String> paths() {
		Set<String> paths = new HashSet<String>();
		for (StubServer.Request request : server.requests()) {
			paths.add(request.path);
		}
		return paths;
	}
}
