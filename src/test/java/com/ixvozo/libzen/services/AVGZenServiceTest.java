package com.ixvozo.libzen.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.IBinder;
import android.provider.Settings;

import com.ixvozo.start.AppHost;
import com.ixvozo.toolkit.Feature;
import com.ixvozo.toolkit.FeatureRegistry;
import com.ixvozo.ui.general.activities.BaseActivity;
import com.ixvozo.ui.general.h.BinderCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The toolkit service as the screens bind it: every feature it registers answers under its id. */
@RunWith(RobolectricTestRunner.class)
public class AVGZenServiceTest {

	private AppHost host;
	private IBinder bound;

	@After
	public void stop() {
		host.stop();
	}

	@Test
	public void theBoundServiceAnswersEveryFeature() throws Exception {
		host = new AppHost();
		Settings.System.putString(host.app.getContentResolver(), "AVG.Shared.License.Accepted", "true");
		BaseActivity home = (BaseActivity) host.launch();
		home.bindZenService(new BinderCallback() {
			@Override
			public void onBinderConnected(IBinder binder) {
				bound = binder;
			}
		});
		host.settle();

		// config, toolkit plug-in, licence, Zen, GCM, billing, drawer, admin actions, rate-us,
		// campaigns, tracking
		int[] ids = {39000, 1000, 5000, 23000, 24000, 26000, 28000, 29000, 30000, 27000, 31000};
		for (int id : ids) {
			Feature feature = ((FeatureRegistry) bound).getFeature(id);
			assertNotNull("feature " + id, feature);
			assertEquals(id, feature.getId());
		}
	}
}
