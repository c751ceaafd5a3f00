/*
 * Robolectric tests that show library dialogs as fragments in a minimal AppCompat activity and
 * check the AlertDialog each one builds. Every test shows its dialog under a tag and idles the
 * main looper so the fragment transaction and dialog creation run. It then reads the window from
 * getDialog(). The last test recreates the host to check that a dialog's title and button text
 * come back with the restored fragment.
 */
package com.ixvozo.ui.general.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.ixvozo.libzen.dialogs.ActionWaitingDialog;
import com.ixvozo.libzen.dialogs.PasswordDialog;
import com.ixvozo.libzen.dialogs.StatusDialog;
import com.ixvozo.ui.general.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseDialogTest {

	/**
	 * A host with nothing but a theme, set before super.onCreate because AppCompatActivity needs
	 * an AppCompat theme in place when it sets up its window.
	 */
	public static class HostActivity extends AppCompatActivity {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
			super.onCreate(savedInstanceState);
		}
	}

	@Test
	public void statusDialogShowsItsButtonAndDismissesOnPositiveClick() {
		HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
		StatusDialog dialog = new StatusDialog();
		dialog.setProtected(true);
		dialog.setMessage(R.string.rate_us_dialog_title);
		dialog.show(activity.getSupportFragmentManager(), "status");
		// show() only queues its fragment transaction, so without this idle getDialog() would
		// still be null.
		shadowOf(Looper.getMainLooper()).idle();

		AlertDialog shown = (AlertDialog) dialog.getDialog();
		assertTrue(shown.isShowing());
		assertEquals(activity.getString(R.string.rate_us_dialog_title),
				((TextView) shown.findViewById(R.id.text_dialog)).getText().toString());
		// The button text is compared with literal English, so the test depends on the default
		// resources.
		assertEquals("OK", shown.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals(View.GONE, shown.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());

		shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(shown.isShowing());
		// The fragment must be gone from the manager, not only its window hidden.
		assertNull(activity.getSupportFragmentManager().findFragmentByTag("status"));
	}

	@Test
	public void waitingDialogShowsItsMessageWithoutButtons() {
		HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
		ActionWaitingDialog dialog = new ActionWaitingDialog();
		dialog.setMessageRes(R.string.rate_us_dialog_body);
		dialog.show(activity.getSupportFragmentManager(), "waiting");
		shadowOf(Looper.getMainLooper()).idle();

		AlertDialog shown = (AlertDialog) dialog.getDialog();
		TextView message = (TextView) shown.findViewById(R.id.text_dialog);
		assertEquals(View.VISIBLE, message.getVisibility());
		assertEquals(activity.getString(R.string.rate_us_dialog_body), message.getText().toString());
		// A hidden positive button is what this test takes as the dialog having no buttons.
		assertEquals(View.GONE, shown.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
	}

	@Test
	public void passwordDialogKeepsItsTitleAndButtonWhenTheActivityIsRecreated() {
		ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
		PasswordDialog dialog = new PasswordDialog();
		dialog.setTitle(R.string.dialog_title_unlock);
		dialog.setButtonText(R.string.dialog_button_unlock);
		dialog.show(controller.get().getSupportFragmentManager(), "authentication_dlg");
		shadowOf(Looper.getMainLooper()).idle();

		// recreate() destroys the activity and builds a new one from its saved state. The dialog
		// is therefore looked up again by tag in the new activity's fragment manager instead of
		// using the instance created above.
		controller.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog shown = (AlertDialog) ((PasswordDialog) controller.get().getSupportFragmentManager()
				.findFragmentByTag("authentication_dlg")).getDialog();
		// AlertDialog has no public title getter, so the Robolectric shadow supplies the title
		// that was set.
		assertEquals("Unlocking the device", shadowOf(shown).getTitle().toString());
		assertEquals("Unlock", shown.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
	}
}
