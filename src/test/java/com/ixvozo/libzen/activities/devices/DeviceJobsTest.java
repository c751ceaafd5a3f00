/*
 * Signs in through the app's own login before each test, with the EULA accepted and the tutorial
 * marked shown, then works the home screen through helpers that act as a user does. select scrolls
 * the carousel to a device id, openEdit shows the settings page and taps a device's row, and tap
 * finds a visible text and clicks its nearest clickable ancestor. Assertions mostly read the test
 * server's account JSON, to see what the app sent, and the screen text, latest dialog or toast, to
 * see what it shows. select, openEdit and tap each end with settle, so the next step sees the
 * previous one's result.
 */
package com.ixvozo.libzen.activities.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ListView;
import android.app.AlertDialog;
import android.widget.TextView;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.ViewIds;
import com.ixvozo.libzen.activities.HomeActivity;
import com.ixvozo.libzen.catalog.ZenDataManager;
import com.ixvozo.libzen.state.DeviceState;
import com.ixvozo.start.AppHost;
import com.ixvozo.stubserver.AccountState;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The device jobs from home, signed in: detail and actions, messages, rename, remove, invitations. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {

	private AppHost host;

	@Before
	public void signInAndLaunch() throws Exception {
		host = new AppHost();
		// With the EULA and tutorial already done, sign-in is not routed through those screens.
		AVGZenApplication.getAppSettings().acceptEula();
		AVGZenApplication.getAppSettings().markTutorialShown();
		host.signIn(host.server.account().get("email"), host.server.account().get("password"));
	}

	@After
	public void stop() {
		host.stop();
	}

	@Test
	public void detailStartsAndCancelsAnAction() throws Exception {
		select("dev-office-pc");
		// Opens the device's Protection tile; its detail names the device type, Computer.
		tap("Protection");
		assertTrue(host.screenText().toString(), host.screenText().contains("Computer"));
		ExpandableListView list = (ExpandableListView) host.current().findViewById(ViewIds.applications_list);
		// The action's row shows once its texts are downloaded and stored; the user scrolls down to it.
		for (int i = 0; i < 20 && !host.screenText().contains("Scan computer"); i++) {
			// Up to 20 rounds of selecting the last row and settling; the loop stops as soon as
			// the action's text is on screen, and tap below fails if it never appears.
			list.setSelection(list.getCount() - 1);
			host.settle();
		}
		// The button's text is the action's, from the downloaded resource.
		tap("Scan computer");
		assertTrue(host.screenText().contains("Waiting for the computer to connect"));
		// The server records the started action in the device's pending list with id scan; the
		// check matches the serialized JSON text.
		assertTrue(host.server.account().device("dev-office-pc").toString().contains("\"pending\":[{\"id\":\"scan\""));
		tap("Cancel");
		assertEquals("The scan was cancelled", ShadowToast.getTextOfLatestToast());
		// After the cancel, the pending list is empty again and the row offers the action anew.
		assertTrue(host.server.account().device("dev-office-pc").toString().contains("\"pending\":[]"));
		assertTrue(host.screenText().contains("Scan computer"));
		// The Web TuneUp tile's detail lists the action of its section.
		host.back();
		select("dev-office-pc");
		tap("Web TuneUp");
		// settleUntil keeps running posted work until the section's action text appears.
		host.settleUntil(() -> host.screenText().contains("Clean browsers"));
	}

	@Test
	public void messagesStartAndCancelAnActionThenGoHome() {
		// Opens messages through the activity's notifications menu item.
		shadowOf(host.current()).clickMenuItem(ViewIds.menu_notifications);
		// The user waits while the wait dialog shows.
		for (int i = 0; i < 40 && !host.screenText().contains("Scan"); i++) {
			host.settle();
		}
		assertTrue(host.screenText().toString(), host.screenText().containsAll(Arrays.asList("Messages", "Travel phone", "Antivirus for Android")));
		tap("Scan");
		assertTrue(host.server.account().device("dev-travel-phone").toString().contains("\"pending\":[{\"id\":\"scan\""));
		tap("Cancel");
		// After the cancel, no object is left in the phone's pending list.
		assertFalse(host.server.account().device("dev-travel-phone").toString().contains("\"pending\":[{"));
		// "View device" goes home, to the device's tiles.
		host.current().findViewById(ViewIds.view_device_link).performClick();
		host.settle();
		assertEquals(HomeActivity.class, host.current().getClass());
		assertTrue(host.screenText().contains("Anti-Theft"));
	}

	@Test
	public void cancelOfAnActionWhoseAppIsNoLongerLoadedIsRefused() {
		shadowOf(host.current()).clickMenuItem(ViewIds.menu_notifications);
		host.settle();
		MessagesFragment messages = null;
		// Finds the messages fragment among those attached after the menu click; messages stays
		// null if there is none.
		for (Fragment fragment : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) {
			if (fragment instanceof MessagesFragment) {
				messages = (MessagesFragment) fragment;
			}
		}
		// A refresh has dropped the phone's antivirus app since its row was shown.
		ZenDataManager.getInstance().getZenData().getDevices().get("dev-travel-phone").getApps().remove("android_AV");
		// The task is built on the shown fragment and called directly, not through the row; with
		// the app gone from the loaded data, the cancel returns false.
		assertFalse(new CancelActionTask(messages).cancelAction("dev-travel-phone", "android_AV", "scan"));
	}

	@Test
	public void deviceOptionsOutliveARotation() {
		Gallery carousel = (Gallery) host.current().findViewById(ViewIds.listDevices);
		select("dev-studio-mac");
		// Calls the carousel's long-click listener for the selected item, as a long press would,
		// which opens the options dialog titled with the device's name.
		carousel.getOnItemLongClickListener().onItemLongClick(carousel, carousel.getSelectedView(), carousel.getSelectedItemPosition(), 0);
		host.settle();
		assertEquals("Studio Mac", ((TextView) ShadowDialog.getLatestDialog().findViewById(ViewIds.dialog_title)).getText().toString());
		// The system recreates the screen and its dialog, which no longer holds the device.
		host.current().recreate();
		host.settle();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void renameAndTypeShowOnHome() throws Exception {
		openEdit("dev-office-pc");
		((EditText) host.current().findViewById(ViewIds.settings_device_name)).setText("Studio PC");
		// Laptop is a device-type tile on the edit screen; its saved value is the lowercase
		// laptop.
		tap("Laptop");
		tap("Save");
		JsonObject shared = host.server.account().device("dev-office-pc").getAsJsonObject("shared_data");
		assertEquals("Studio PC", shared.get("name").getAsString());
		assertEquals("laptop", shared.get("device_type").getAsString());
		// The wait dialog is closed once the renamed device is stored.
		assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		// Two backs return to home, where the renamed device is selected again to read its name
		// and type on screen.
		host.back();
		host.back();
		select("dev-office-pc");
		assertTrue(host.screenText().toString(), host.screenText().containsAll(Arrays.asList("Studio PC", "Laptop")));
	}

	@Test
	public void renameKeepsATypeWithNoTile() throws Exception {
		// A Windows tablet: the Windows tiles are desktop and laptop.
		synchronized (host.server.account()) {
			// Sets the type on the server, then refreshes so the app has it loaded before the edit
			// screen opens.
			host.server.account().device("dev-office-pc").getAsJsonObject("shared_data").addProperty("device_type", "tablet");
		}
		((Toolbar) host.current().findViewById(ViewIds.tool_bar)).getMenu().performIdentifierAction(ViewIds.menu_refresh, 0);
		host.settle();
		openEdit("dev-office-pc");
		((EditText) host.current().findViewById(ViewIds.settings_device_name)).setText("Studio PC");
		tap("Save");
		JsonObject shared = host.server.account().device("dev-office-pc").getAsJsonObject("shared_data");
		assertEquals("Studio PC", shared.get("name").getAsString());
		// Saving only the name keeps the stored tablet type, although neither Windows tile stands
		// for it.
		assertEquals("tablet", shared.get("device_type").getAsString());
		// The user can still pick one of the tiles.
		tap("Laptop");
		tap("Save");
		assertEquals("laptop", host.server.account().device("dev-office-pc").getAsJsonObject("shared_data").get("device_type").getAsString());
	}

	@Test
	public void aRefusedRenameSignsOutAlsoWhenTheScreenIsRecreatedBeforeTheLogoutAnswers() throws Exception {
		openEdit("dev-studio-mac");
		synchronized (host.server.account()) {
			// Revoking both tokens makes the server refuse the rename's request, which leads the
			// app into its logout.
			host.server.account().json().addProperty("token", "revoked");
			host.server.account().json().addProperty("device_token", "revoked");
		}
		// The logout's check is held until the system has recreated the screen.
		List<Runnable> held = new ArrayList<Runnable>();
		// overrideExecutor sends each AsyncTask's work into held instead of running it, so the
		// work stays pending across the recreate.
		ShadowPausedAsyncTask.overrideExecutor(held::add);
		((EditText) host.current().findViewById(ViewIds.settings_device_name)).setText("Studio");
		tap("Save");
		// the request is tried again a few times, seconds apart, before it fails
		host.settleUntil(() -> !held.isEmpty());
		host.current().recreate();
		host.settle();
		// The held work runs only now, against the recreated screen, and the user must still end
		// up signed out.
		for (Runnable task : held) {
			task.run();
		}
		host.settle();
		assertFalse(AVGZenApplication.getAppSettings().isLoggedIn());
	}

	@Test
	public void removeDevice() throws Exception {
		openEdit("dev-studio-mac");
		// Opens the remove confirmation, whose positive button is clicked below.
		host.current().findViewById(ViewIds.settings_button_remove).performClick();
		host.settle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		host.settle();
		// The server keeps the device, with its cloud_data state set to removed.
		assertEquals("removed", host.server.account().device("dev-studio-mac").getAsJsonObject("cloud_data").get("state").getAsString());
		assertEquals(HomeActivity.class, host.current().getClass());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// No toast at all, so removing shows no error message.
		assertEquals(null, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void inviteByEmailRefusingAMalformedOneThenBySms() {
		host.current().findViewById(ViewIds.footer_add_device_action).performClick();
		host.settle();
		// No SMS invitation without telephony; an empty or a malformed e-mail is refused.
		assertFalse(host.screenText().contains("Invite by SMS"));
		// The device count before any invitation. The refused attempts must leave it unchanged,
		// and the accepted ones are appended at index devices, then devices + 1.
		int devices = host.server.account().devices().size();
		EditText email = (EditText) host.current().findViewById(ViewIds.adddevice_email);
		tap("Send invitation");
		email.setText("sam.lee@");
		tap("Send invitation");
		assertEquals(devices, host.server.account().devices().size());
		// Picks the platform tile, which the server stores as windows.
		tap("Windows PC");
		email.setText("sam.lee@mail.example");
		tap("Send invitation");
		JsonObject invited = host.server.account().devices().get(devices).getAsJsonObject().getAsJsonObject("cloud_data");
		assertEquals("sam.lee@mail.example", invited.get("invitee").getAsString());
		assertEquals("windows", invited.get("platform").getAsString());
		// "Invitation sent", which the user asks not to show again; closed, it leaves home with the invited device, no dialog left.
		assertTrue(host.screenText().contains("Invitation sent"));
		// Ticks the dialog's checkbox before confirming, so the sent dialog is not shown again.
		ShadowDialog.getLatestDialog().findViewById(ViewIds.checkbox).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		host.settle();
		assertTrue(host.screenText().contains("Invitation pending"));
		// getShownDialogs lists every dialog shown in this test; none may still be showing.
		assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
		// With telephony: the SMS invitation opens the SMS app with its token; back from it, home at once.
		shadowOf(host.app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
		host.current().findViewById(ViewIds.footer_add_device_action).performClick();
		host.settle();
		tap("Invite by SMS");
		// The SMS invitation is the next device added, typed sms, with the android platform.
		JsonObject sent = host.server.account().devices().get(devices + 1).getAsJsonObject().getAsJsonObject("cloud_data");
		assertEquals("sms", sent.get("invitation_type").getAsString());
		assertEquals("android", sent.get("platform").getAsString());
		Intent sms = host.externalActivities.get(host.externalActivities.size() - 1);
		assertEquals("sms:", sms.getDataString());
		assertTrue(sms.getStringExtra("sms_body").startsWith("Join my devices in Zen with this code: invitation-token-"));
		// Brings the app back from the SMS app; home must be in front and the sent dialog must not
		// appear again.
		host.returnFromOtherApp();
		assertEquals(HomeActivity.class, host.current().getClass());
		assertFalse(host.screenText().contains("Invitation sent"));
	}

	@Test
	public void resendAndCancelAnInvitation() {
		select("dev-invite-tablet");
		assertTrue(host.screenText().contains("An invitation was sent to sam.rivers@mail.example"));
		tap("Resend invitation");
		// The resend request's path ends with /resend, and its JSON body carries only the
		// invitee's address.
		assertTrue(host.server.requests().stream().anyMatch(r -> r.path.endsWith("/resend") && r.body.trim().equals("{\"invitee\":\"sam.rivers@mail.example\"}")));
		// Compares the first 10 characters of the server's clock and the stored invitation time,
		// so the resend must have updated the time.
		assertEquals(AccountState.now().substring(0, 10), host.server.account().device("dev-invite-tablet").getAsJsonObject("cloud_data").get("invitation_time").getAsString().substring(0, 10));
		host.current().findViewById(ViewIds.btnRemoveDevice).performClick();
		host.settle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		host.settle();
		// Cancelling an invitation deletes the device from the server, while removing a device
		// only marks it removed.
		assertEquals(null, host.server.account().device("dev-invite-tablet"));
	}

	/** Settings (the drawer's page) and a tap on the device's row. */
	private void openEdit(String deviceId) throws Exception {
		// showFragment puts the settings page into the home activity, as the drawer would.
		home().showFragment(new SettingsFragment());
		host.settle();
		ListView rows = (ListView) host.current().findViewById(ViewIds.settings_devices_list);
		// Rows are matched by DeviceState id and clicked with the child view at that index,
		// passing the index as both position and id.
		for (int i = 0; i < rows.getCount(); i++) {
			if (((DeviceState) rows.getItemAtPosition(i)).getId().equals(deviceId)) {
				rows.performItemClick(rows.getChildAt(i), i, i);
				host.settle();
				return;
			}
		}
		throw new AssertionError("no " + deviceId + " in settings");
	}

	private DevicesFragment home() {
		// Returns the first DevicesFragment attached to the current activity, or fails when none
		// is.
		for (Fragment fragment : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) {
			if (fragment instanceof DevicesFragment) {
				return (DevicesFragment) fragment;
			}
		}
		throw new AssertionError("not on home");
	}

	/** Selects the device in the home carousel, as a user scrolling to it. */
	private void select(String deviceId) {
		Gallery carousel = (Gallery) host.current().findViewById(ViewIds.listDevices);
		for (int i = 0; i < carousel.getCount(); i++) {
			if (((DeviceState) carousel.getItemAtPosition(i)).getId().equals(deviceId)) {
				// setSelection moves the carousel to the index; settle then lets that device's
				// tiles show.
				carousel.setSelection(i);
				host.settle();
				return;
			}
		}
		throw new AssertionError("no " + deviceId + " on home");
	}

	/** Taps the shown text, as a user does. */
	private void tap(String text) {
		List<View> found = new ArrayList<View>();
		// Collects only visible views, from the window's decor view down, so hidden text can't
		// match.
		collect(host.current().getWindow().getDecorView(), found);
		for (View view : found) {
			// Matches the whole trimmed text exactly; the first visible match in depth-first order
			// wins.
			if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) {
				// Climbs from the text to the nearest ancestor with a click listener, since a
				// label often sits inside a clickable row or button; if none has one, the click
				// goes to the topmost View reached.
				while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
					view = (View) view.getParent();
				}
				view.performClick();
				host.settle();
				return;
			}
		}
		// The failure message lists the screen text, to show what could be tapped instead.
		throw new AssertionError("no " + text + " in " + host.screenText());
	}

	private static void collect(View view, List<View> found) {
		// A view that is not VISIBLE is skipped with its whole subtree, so the children of a GONE
		// or INVISIBLE parent never count.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		found.add(view);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), found);
			}
		}
	}
}
