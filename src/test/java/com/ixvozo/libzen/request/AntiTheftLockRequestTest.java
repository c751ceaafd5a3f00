/*
 * Sends a lock action through AntiTheftActionRequest to a stub server that the test starts itself,
 * then checks the server's reply and the first action recorded on the server's account.
 */
package com.ixvozo.libzen.request;

import com.google.gson.JsonObject;
import com.ixvozo.libzen.antitheft.DeviceAction;
import com.ixvozo.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AntiTheftLockRequestTest {

	private StubServer server;

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void lockSendsThePinAndMessageAndIsAccepted() throws Exception {
		server = StubServer.start();
		server.pointAppHere();

		String answer = new AntiTheftActionRequest(DeviceAction.LOCK, "352099001761481", server.account().get("token"),
				"1234", "Please call me", false, null).loadDataFromNetwork();

		// The reply is passed as the assertion message, so a failure shows the whole reply that
		// lacked the quoted "OK".
		assertTrue(answer, answer.contains("\"OK\""));
		// The account is read under its monitor, as the other tests here do before they read or
		// change it.
		synchronized (server.account()) {
			// Only index 0 is read, so this lock must be the first action on the account, with its
			// message stored as line1.
			JsonObject action = server.account().json().getAsJsonObject("anti_theft").getAsJsonArray("actions")
					.get(0).getAsJsonObject();
			assertEquals("lock", action.get("action").getAsString());
			assertEquals("Please call me", action.get("line1").getAsString());
		}
	}
}
