/*
 * Lets the user pick a device platform and invite that device by email or by SMS. onStart builds
 * one selectable row per platform from ZenRepository and reattaches listeners to requests still
 * pending under their cache keys. Send validates the email, maps the platform to a device type and
 * runs an InvitationRequest through spiceManager. The SMS path runs InvitationRequestBySMS, then
 * opens the SMS app with the returned token. Success stores the returned id in the static
 * invitationId, clears cached entries and fetches the device. The devices list,
 * selectedDeviceIndex, email and invitationId are shared by all of these steps.
 */
package com.ixvozo.libzen.activities.devices;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.LayoutIds;
import com.ixvozo.libzen.PendingAction;
import com.ixvozo.libzen.StringResources;
import com.ixvozo.libzen.ViewIds;
import com.ixvozo.libzen.appsupport.NetworkUtils;
import com.ixvozo.libzen.catalog.ContactChannel;
import com.ixvozo.libzen.catalog.DeviceType2;
import com.ixvozo.libzen.catalog.Platform;
import com.ixvozo.libzen.catalog.Platform2;
import com.ixvozo.libzen.catalog.ZenRepository;
import com.ixvozo.libzen.dialogs.EmailSentDialog;
import com.ixvozo.libzen.dialogs.EmailSentListener;
import com.ixvozo.libzen.exceptions.ApiException;
import com.ixvozo.libzen.model.json.response.InvitationRequestResponse;
import com.ixvozo.libzen.request.GetDeviceRequest;
import com.ixvozo.libzen.request.InvitationRequest;
import com.ixvozo.libzen.request.InvitationRequestBySMS;
import com.ixvozo.libzen.state.ActionRequest;
import com.ixvozo.libzen.widgets.DeviceRow;
import com.ixvozo.toolkit.analytics.Analytics;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.general.exceptions.NavigationException;
import com.google.gson.Gson;
import com.octo.android.robospice.persistence.exception.SpiceException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Fragment used to add a new device to the user's account.
 *
 *
 */
public class AddDeviceFragment extends BaseFragment implements View.OnClickListener, EmailSentListener {

    /**
     * One ActionRequest per selectable platform, rebuilt by populateDeviceTypes; a position in
     * this list equals the matching row's position in deviceTypeList, and selectedDeviceIndex
     * indexes both.
     */
    private List<ActionRequest> devices = new ArrayList<ActionRequest>();
    /**
     * Address used for the last send; it is part of the request cache key, so onStart and
     * finishInvitation only match that request while this holds the same value. A new instance
     * starts with it empty.
     */
    String email  = "";
    private String pendingDeviceId = "";
    private String deviceType = "";
    /**
     * Starts at 0; populateDeviceTypes resets it to 0 when it falls outside the rebuilt array.
     */
    private int selectedDeviceIndex = 0;
    private LinearLayout deviceTypeList = null;
    EditText emailField = null;
    private Button sendButton = null;
    /**
     * Static, so it is shared by every instance; onCreate resets it to empty, the invitation
     * responses set it, and finishInvitation uses it for both the device fetch and its cache key.
     */
    public static String invitationId = "";
    /**
     * Kept so that a second invalid send does not stack a new toast while the previous one is
     * still visible.
     */
    private Toast emailToast = null;

    private InvitationType inviteMode = InvitationType.nothing;

    /**
     * Flag indicating that SMS application was launched, but not necessarily
     * returned from.
     */
    private boolean smsLaunched = false;
    private static int smsDeviceIndex = 0;
    private TextView smsButton = null;

    /**
     * Only wires the views here; the device rows are built later in onStart, so the list is empty
     * until then.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.activity_add_device, container, false);

        deviceTypeList = (LinearLayout) view.findViewById(ViewIds.adddevice_list_devicetype);

        sendButton = ((Button) view.findViewById(ViewIds.adddevice_btnsend));
        sendButton.setOnClickListener(this);

        emailField = ((EditText) view.findViewById(ViewIds.adddevice_email));
        emailField.addTextChangedListener(new EmailValidationWatcher(this));

        smsButton = ((TextView) view.findViewById(ViewIds.linkAction_send_sms));
        smsButton.setOnClickListener(new CancelClickListener2(this));

        // Show SMS button only if SMS is available and SMS device is selected.
        // We assume that SMS device is index 0
        if (AVGZenApplication.canSendSms(getActivity()) && selectedDeviceIndex == AddDeviceFragment.smsDeviceIndex) {
            smsButton.setVisibility(View.VISIBLE);
        } else {
            smsButton.setVisibility(View.GONE);
        }

        return view;

    }

    /**
     * Clears the static id so that an id left by an earlier instance is not used by this one.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        invitationId = "";
    }

    /**
     * Rows are rebuilt on every start, keeping the current selectedDeviceIndex, and only then are
     * listeners reattached to pending requests.
     */
    @Override
    public void onStart() {
        super.onStart();
        AVGZenApplication.getInstance().setPendingAction(PendingAction.nothing);

        checkLoggedIn();
        populateDeviceTypes();

        // Reattaches to a send still running under the same keys, for example one started before
        // the fragment was recreated; the email key only matches while email holds the address
        // used for that send.
        spiceManager.addListenerIfPending(String.class,
                "ZEN_INVITATION_" + email,
                new InvitationPendingRequestListener(this));

        spiceManager.addListenerIfPending(String.class,
                "ZEN_INVITATION_BY_SMS",
                new InvitationBySmsPendingRequestListener(this));

        // Analytics
        Analytics.trackScreen(getActivity(),
                "Add_Device");

    }

    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard(getActivity());
    }

    @Override
    public void onStop() {
        dismissWaitDialog();
        super.onStop();
    }

    @Override
    public void onResume() {
        // This page is resuming
        super.onResume();

        // smsLaunched is set right after the SMS app is started, so the next resume is treated as
        // the return from it; the flag is cleared first so later resumes do not repeat
        // ensureLoggedIn.
        if (smsLaunched) {
            smsLaunched = false;
            ensureLoggedIn();
        }
    }

    /**
     * The array has one slot for each platform key except the action key, and each platform is
     * placed at its own position, so positions must be unique and lie between 0 and size minus 2.
     * Example: four keys including action give a three-slot array filled at positions 0, 1 and 2.
     */
    private void populateDeviceTypes() {

        ActionRequest[] deviceTypes = new ActionRequest[ZenRepository.getInstance().platforms.keySet().size()-1];
        for (final String key: ZenRepository.getInstance().platforms.keySet()) {
            if (!key.equals(Platform2.action.name())) {
                Platform platform = ZenRepository.getInstance().platforms.get(key);
                deviceTypes[platform.position] = new ActionRequest(
                        Platform2.valueOf(platform.id),
                        ZenRepository.getStringId(platform.nameResource),
                        ZenRepository.getDrawableId(platform.iconResource));
            }
        }
        // Marking the selected type as sent makes its row draw selected and checked; an index
        // outside the array throws, and the catch falls back to slot 0.
        try {
            if (deviceTypes[this.selectedDeviceIndex] != null) {
                deviceTypes[this.selectedDeviceIndex].setSent(true);
            }
        } catch (Exception e) {
            // reset selected device type to 0
            this.selectedDeviceIndex = 0;
            if (deviceTypes[this.selectedDeviceIndex] != null) {
                deviceTypes[this.selectedDeviceIndex].setSent(true);
            }
        }
        
        // The list is refilled in array order, so each list index equals the platform's position.
        devices.clear();
        for (ActionRequest dt : deviceTypes) {
            devices.add(dt);
        }

        // clear the grid view of devices before population
        this.deviceTypeList.removeAllViewsInLayout();

        // get shared strings resources
        final Resources res = this.getResources();

        // Each row is added at its own index with weight 1, so the rows share the layout's space
        // equally; the click listener is built with the row index, which it carries for selection.
        for (int index = 0; index < this.devices.size(); index++) {
            ActionRequest da = this.devices.get(index);

            final DeviceRow deviceRow = new DeviceRow(this.getActivity());
            // getString treats getAttempts() as a string resource id for the row name, and
            // getMaxAttempts() is used as the row's icon resource.
            deviceRow.setName(res.getString(da.getAttempts()));
            deviceRow.setIconResource(da.getMaxAttempts());
            deviceRow.setSelected(da.isSent());
            deviceRow.setChecked(da.isSent());
            deviceRow.setOnClickListener(new IndexClickListener(this,index));

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    1);

            this.deviceTypeList.addView(deviceRow, index, layoutParams);
        }
    }

    /**
     * Moves the border from the current row to the row at index and only then stores the index.
     * getChildAt returns null for an out-of-range index, and the resulting NullPointerException is
     * logged, leaving selectedDeviceIndex and the SMS button unchanged.
     */
    public void selectDeviceType(final int index) {
        // get a selected index with a null check
        Logger.info("Selected device type index: " + index);
        try {
            ((DeviceRow) this.deviceTypeList.getChildAt(this.selectedDeviceIndex)).setBorder(false);
            ((DeviceRow) this.deviceTypeList.getChildAt(index)).setBorder(true);
            this.selectedDeviceIndex = index;

            // Show/hide SMS button when SMS device type is selected. We assume that SMS is device index 0
            if (AVGZenApplication.canSendSms(getActivity()) && selectedDeviceIndex == AddDeviceFragment.smsDeviceIndex) {
                smsButton.setVisibility(View.VISIBLE);
            } else {
                smsButton.setVisibility(View.GONE);
            }

        } catch (NullPointerException e) {
            Logger.error("Get device type returns null (Index: " + index + ")");
            Logger.error(e);
        }
    }

    /**
     * EmailSentListener callback; it leaves this screen and logs any navigation failure instead of
     * throwing.
     */
    @Override
    public void onDismissed() {
        try {
            goBack();
        } catch (NavigationException e) {
            Logger.error("AddDeviceFragment fails when go back");
            Logger.error(e);
        }
    }

    @Override
    public void onClick(View v) {
        if ((v.getId() == ViewIds.adddevice_btnsend)) {
            sendInvitation();
        }
    }

    public void onDialogConfirmed() {
        ensureLoggedIn();
    }

    /**
     * Send is disabled first so that repeated taps cannot start a second request. The
     * invalid-email and offline exits re-enable it, while on the network path it stays disabled
     * until handleInvitationError or ensureLoggedIn re-enables it.
     */
    private void sendInvitation() {
        setSendEnabled(false);
        boolean validEmail = this.validateEmailField();
        if (validEmail==false) {
            setSendEnabled(true);
            return;
        }
        // Stored before the request runs, because it forms the cache key that onStart,
        // handleInvitationSuccess and finishInvitation rebuild.
        this.email = this.emailField.getText().toString();

        // Windows and Mac map to laptop; every other platform maps to phone.
        ActionRequest devRequest = this.devices.get(this.selectedDeviceIndex);
        if (devRequest.getAction() == Platform2.windows) {
            this.deviceType = DeviceType2.laptop.name();
        } else if (devRequest.getAction() == Platform2.mac) {
            this.deviceType = DeviceType2.laptop.name();
        } else {
            this.deviceType = DeviceType2.phone.name();
        }

        final Platform2 sentPlatform = devRequest.getAction();

        if (NetworkUtils.isConnected(this.getActivity())) {
            String platform = "";
            // Sets the analytics label for each platform; any platform not listed sends an empty
            // label.
            switch (sentPlatform) {
                case windows:
                    platform = "PC";
                    break;
                case android:
                    platform = "Android";
                    break;
                case ios:
                    platform = "Mac";
                    break;
                case mac:
                    platform = "Mac";
                    break;
                default:
                    break;
            }

            // Analytics
            Integer additionalInfo = null;
            Analytics.trackEvent(this.getActivity(),
                    "Add_device",
                    "Sending_invite",
                    platform,
                    additionalInfo);

            showWaitDialog();
            // The request carries the device type, the platform enum name, the email channel, the
            // address and the default locale string, for example en_US.
            final InvitationRequest req = new InvitationRequest(this.deviceType, sentPlatform.name(), ContactChannel.email.name(), this.email, Locale.getDefault().toString());
            // The email-based cache key lets a recreated fragment find this request again in
            // onStart.
            spiceManager.execute(req, "ZEN_INVITATION_" + this.email, 0L, new InvitationRequestListener(this));

        } else {
            final Toast toast = Toast.makeText(this.getActivity(), getString(StringResources.error_msg_noInternet), Toast.LENGTH_SHORT);
            toast.show();
            dismissWaitDialog();
            setSendEnabled(true);
        }

    }

    /**
     * Uses the same platform-to-type mapping as sendInvitation, but with no email check and
     * without disabling Send first. The fixed key ZEN_INVITATION_BY_SMS is the one onStart
     * reattaches to.
     */
    private void sendSmsInvitation() {

        ActionRequest devRequest = this.devices.get(this.selectedDeviceIndex);
        if (devRequest.getAction() == Platform2.windows) {
            this.deviceType = DeviceType2.laptop.name();
        } else if (devRequest.getAction() == Platform2.mac) {
            this.deviceType = DeviceType2.laptop.name();
        } else {
            this.deviceType = DeviceType2.phone.name();
        }
        final Platform2 sentPlatform = devRequest.getAction();

        if (NetworkUtils.isConnected(this.getActivity())) {
            String platform = "";
            switch (sentPlatform) {
                case windows:
                    platform = "Windows_SMS";
                    break;
                case android:
                    platform = "Android_SMS";
                    break;
                case ios:
                    platform = "Mac_SMS";
                    break;
                case mac:
                    platform = "Mac_SMS";
                    break;
                default:
                    break;
            }

            // Analytics
            Integer additionalInfo = null;
            Analytics.trackEvent(this.getActivity(),
                    "Add_device",
                    "Tap",
                    platform,
                    additionalInfo);

            showWaitDialog();
            final InvitationRequestBySMS req = new InvitationRequestBySMS(this.deviceType, sentPlatform.name(), ContactChannel.sms.name());
            spiceManager.execute(req, "ZEN_INVITATION_BY_SMS", 0L, new InvitationBySmsRequestListener(this));

        } else {
            final Toast toast = Toast.makeText(this.getActivity(), getString(StringResources.error_msg_noInternet), Toast.LENGTH_SHORT);
            toast.show();
            dismissWaitDialog();
            setSendEnabled(true);
        }

    }

    /**
     * Null-checked because it can run before onCreateView has assigned the button.
     */
    private void setSendEnabled(final boolean enabled) {
        if (this.sendButton != null) {
            this.sendButton.setEnabled(enabled);
        }
    }

    /**
     * Drops the cached email send, the device fetch keyed by invitationId and the ZEN_DATA entry,
     * so later requests under those keys are not served the old entry. Success is tracked even
     * when no id was parsed.
     */
    private void finishInvitation() {
        spiceManager.removeDataFromCache(String.class, "ZEN_INVITATION_" + this.email);
        spiceManager.removeDataFromCache(String.class, "ZEN_GET_DEVICE_" +  invitationId);
        spiceManager.removeDataFromCache(String.class, "ZEN_DATA");

        // Analytics
        Analytics.trackEvent(this.getActivity(),
                "Add_device",
                "Finish",
                "success",
                null);

        // The device is fetched only when a non-empty id was parsed; with an empty id the flow
        // stops here.
        if (invitationId != null && !invitationId.equals("")) {
            final GetDeviceRequest req = new GetDeviceRequest(invitationId);
            spiceManager.execute(req, new GetDeviceRequestListener2(this));
        }
    }

    /**
     * Reached from onResume after the SMS app, from loadDevices and from onDialogConfirmed; it
     * always dismisses the wait dialog first.
     */
    final void ensureLoggedIn() {
        dismissWaitDialog();
        // The user sees EmailSentDialog unless they ticked its "do not show again", and dismissing
        // it goes back. Otherwise the screen goes straight back.
        if (!AVGZenApplication.getAppSettings().isHiddenDialog()) {
            setSendEnabled(true);

            // prepare dialog and show it
            final EmailSentDialog emailSentDialog = new EmailSentDialog();
            emailSentDialog.listener = this;
            emailSentDialog.show(getActivity().getSupportFragmentManager(), "AVGZEN_dialog");
        } else {
            try {
                goBack();
            } catch (NavigationException e) {
                Logger.error("AddDeviceFragment fails when go back");
                Logger.error(e);
            }
        }
    }

    private boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) &&
                Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * On invalid input it shows a custom toast next to the field and moves focus back to the
     * field; a toast is only built when none exists or the previous one is no longer showing.
     */
    @SuppressLint("InflateParams")
    private boolean validateEmailField() {
        boolean ok = isValidEmail(this.emailField.getText().toString());
        if (!ok) {
            // only create a new toast when none is currently shown
            if (emailToast == null || !emailToast.getView().isShown()) {
                // create and show toast
                emailToast = Toast.makeText(getActivity(),
                        "", Toast.LENGTH_SHORT);
                emailToast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);

                LayoutInflater inflater = LayoutInflater.from(getActivity());

                // inflate the correct layout for toast
                LinearLayout toastView = (LinearLayout) inflater.inflate(LayoutIds.toast, null);

                String text = getString(StringResources.login_email_invalid);

                final TextView message = (TextView) toastView.findViewById(ViewIds.message);
                message.setText(text);

                emailToast.setView(toastView);

                // The toast is placed at the field's left edge, half the field's height below its
                // top; for example, a field at screen position (40, 300) that is 60 pixels tall
                // puts the toast at (40, 330).
                int[] pos = new int[2];
                this.emailField.getLocationOnScreen(pos);

                // get edittext location for the alert
                int xPos = pos[0];
                int yPos = pos[1] + this.emailField.getHeight() / 2;

                emailToast.setGravity(Gravity.LEFT | Gravity.TOP, xPos, yPos);
                emailToast.show();
            }
            this.emailField.requestFocus();
        }
        return ok;
    }

    @Override
    public String getFragmentName() {
        return AddDeviceFragment.class.getSimpleName();
    }

    /**
     * The invited device has been fetched and stored: the invitation is done.
     */
    @Override
    public void loadDevices() {
        ensureLoggedIn();
    }

    @Override
    public int getTitleResId() {
        return StringResources.add_device_title;
    }

    /**
     *  This is called when the user pressed the SMS invitation button
     */
    public void onSmsInviteClicked() {
        inviteMode = InvitationType.sms;
        sendSmsInvitation();
    }

    /**
     * The bare sms: URI opens a composer with no recipient, and the body is the invitation text
     * filled with the token; setting smsLaunched lets onResume finish the flow once the user comes
     * back.
     */
    private void openSmsApp(final String token) {
        final String message = this.getString(StringResources.sms_invitation_message, token);
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:"));
        intent.putExtra("sms_body", message);
        startActivity(intent);
        this.smsLaunched = true;
    }

    /**
     * A 401 from the API logs the user out and returns without clearing invitationId or
     * re-enabling Send. Any other error clears the id, shows the given text as a toast and
     * re-enables Send.
     */
    void handleInvitationError(final SpiceException spiceException, final String invitation) {
        // Analytics
        Analytics.trackEvent(this.getActivity(),
                "Add_device",
                "Finish",
                "error",
                null);

        dismissWaitDialog();
        Throwable cause = spiceException.getCause();
        if ((cause instanceof ApiException) &&
                (((ApiException)cause).getErrorCode() == 401)){
            Logger.info("AVGZEN", "InvitationListener Receive UNAUTHORIZED status response code");
            logout();
            return;
        }

        invitationId = "";

        // Show toast with the error message
        Toast.makeText(this.getActivity(), invitation, Toast.LENGTH_SHORT).show();
        setSendEnabled(true);
    }

    /**
     * If the body cannot be parsed, the id stays empty, so finishInvitation still clears caches
     * and tracks success but skips the device fetch. The finally block removes the email-keyed
     * cache entry whether or not parsing worked.
     */
    void handleInvitationSuccess(final String invitationResponseJson) {
        invitationId = "";

        try {
            invitationId = new Gson().fromJson(invitationResponseJson, InvitationRequestResponse.class).id;

        } catch (Exception e) {
            Logger.error("AddDeviceFragment -> invitationRequestSuccess: " + e.getMessage());
            invitationId = "";
        } finally {
            spiceManager.removeDataFromCache(String.class, "ZEN_INVITATION_" + email);
        }

        finishInvitation();
    }

    /**
     * Unlike the email path, this does not call finishInvitation; on success the wait dialog stays
     * up and the flow continues in onResume through smsLaunched. On failure it shows a failure
     * toast and dismisses the wait dialog.
     */
    void handleSmsInvitationSuccess(final String invitationBySmsResponseJson) {
        invitationId = "";

        try {
            final InvitationRequestResponse response = new Gson().fromJson(invitationBySmsResponseJson, InvitationRequestResponse.class);

            invitationId = response.id;

            openSmsApp(response.token);

        } catch (Exception e) {
            Logger.error("AddDeviceFragment -> invitationBySMSRequestSuccess: " + e.getMessage());
            Toast.makeText(this.getActivity(), getString(StringResources.msg_invitation_fails), Toast.LENGTH_SHORT).show();
            dismissWaitDialog();
            invitationId = "";
        } finally {
            // The fixed SMS key is cleared on both outcomes, so a later start does not reattach to
            // a finished request.
            spiceManager.removeDataFromCache(String.class, "ZEN_INVITATION_BY_SMS");
        }
    }

}
