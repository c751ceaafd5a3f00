/*
 * Tests how action texts reach the local database and are read back by id, language and region.
 * One test downloads a zip through DownloadFileRequest and stores it with
 * DownloadedActionResourceTask. Another starts DownloadResourceService while a truncated
 * actions-mobile.xml sits in the files directory. A third reads rows stored with a region. Each
 * test has its own AppHost, whose stub server answers the downloads.
 */
package com.ixvozo.libzen.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixvozo.libzen.appsupport.UrlUtils;
import com.ixvozo.libzen.request.DownloadFileRequest;
import com.ixvozo.libzen.services.DownloadResourceService;
import com.ixvozo.libzen.source.ZenDatabaseHelper;
import com.ixvozo.libzen.source.action.ActionResource;
import com.ixvozo.start.AppHost;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadedActionResourceTaskTest {

	private AppHost host;

	@Before
	public void start() throws Exception {
		host = new AppHost();
	}

	@After
	public void stop() {
		host.stop();
	}

	@Test
	public void downloadedActionTextsAreStoredAndReadBackForTheUsersLocale() throws Exception {
		// A temp file in the cache dir receives the zip; the request returns the path that is
		// handed to the task.
		File zip = File.createTempFile("action", "tmp", host.app.getCacheDir());
		String path = new DownloadFileRequest(UrlUtils.getResourcesUrl(false) + "/softw/zen/ltst/actions/android_av_scan.zip", zip).loadDataFromNetwork();
		// doInBackground runs directly on the test thread and must return true for the texts to
		// count as stored.
		assertTrue(new DownloadedActionResourceTask(host.app, path, "android_av_scan").doInBackground());

		// a region with no texts of its own falls back to the language
		ActionResource resource = ZenDatabaseHelper.getInstance().getActionResource("android_av_scan", "en", "US");
		assertEquals("Scan now", resource.actionButton);
		assertEquals("The scan of %s has finished", resource.actionNotification);
		assertEquals("protection", resource.actionSection);
	}

	@Test
	public void aCutOffCachedDescriptorIsDownloadedAgainAndTheActionTextsStored() throws Exception {
		// an earlier download of the descriptor that was cut off
		FileOutputStream cached = new FileOutputStream(new File(host.app.getFilesDir(), "actions-mobile.xml"));
		// The cached descriptor stops partway through an attribute, so it is not well-formed XML.
		cached.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<actions>\n\t<package action=\"android_av_sc".getBytes("UTF-8"));
		cached.close();

		// Starts the service with a content id and device type; AppHost's settle delivers the
		// start command.
		host.app.startService(new Intent(host.app, DownloadResourceService.class)
				.putExtra("com.ixvozo.zen.DOWNRES_CONTENTID", "android_av_scan")
				.putExtra("com.ixvozo.zen.DOWNRES_DEVICE_TYPE", "mobile"));
		// Waits until the zip has been requested, then settles once more so the storing that
		// follows the download ends before the read.
		host.settleUntil(() -> host.server.requests().stream().anyMatch(r -> r.path.endsWith("/android_av_scan.zip")));
		host.settle();
		assertEquals("Scan now", ZenDatabaseHelper.getInstance().getActionResource("android_av_scan", "en", "US").actionButton);
	}

	@Test
	public void regionalTextsAreFoundUnderTheKeyTheyAreStoredWith() {
		ZenDatabaseHelper db = ZenDatabaseHelper.getInstance();
		// The id string is used exactly as given; each language and region pair must return that
		// locale's button text.
		String maintenance = "0210BFCA-A0E2-4B67-A33A-9F92D8188DDD";
		assertEquals("Executar manutenção", db.getActionResource(maintenance, "pt", "PT").actionButton);
		assertEquals("執行維護", db.getActionResource(maintenance, "zh", "TW").actionButton);
		assertEquals("הפעל תחזוקה", db.getActionResource(maintenance, "iw", "IL").actionButton);
	}
}
