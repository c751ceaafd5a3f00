package com.ixvozo.start;

import static org.junit.Assert.assertEquals;

import com.ixvozo.libzen.activities.EULAActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start: the app from its manifest and launcher, with the servers' stand-in running. It prints
 * what the screen shows and saves a picture of it as target/start.png. A fresh install opens on the
 * EULA. Run it alone with: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	private AppHost host;

	@Test
	public void start() throws Exception {
		host = new AppHost();
		host.launch();
		System.out.println("The screen (" + host.current().getClass().getSimpleName() + ") shows:");
		for (String text : host.screenText()) {
			System.out.println("  " + text);
		}
		host.savePng(new File("target/start.png"));
		System.out.println("Picture: target/start.png");
		assertEquals(EULAActivity.class, host.current().getClass());
	}

	@After
	public void stop() {
		if (host != null) {
			host.stop();
		}
	}
}
