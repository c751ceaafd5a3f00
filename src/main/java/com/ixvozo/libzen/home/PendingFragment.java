/*
 * Shows a pending entry, either as an invitation when a non-empty invite name is set or else as a
 * pending device. It lets the user remove the entry or, for invitations only, resend it.
 * setInvitation stores the email, name and device type, which the click listeners read from these
 * fields at tap time. It redraws at once if the fragment is added; otherwise onViewCreated draws
 * from the fields later.
 */
package com.ixvozo.libzen.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ixvozo.libzen.LayoutIds;
import com.ixvozo.libzen.StringResources;
import com.ixvozo.libzen.ViewIds;
import com.ixvozo.libzen.catalog.DeviceType2;

/**
 * Presents a pending device or invitation.
 *
 * The listener handles:
 *
 * removeDevice(String inviteEmail)
 * resendInvite(String inviteEmail, String inviteName)
 */
public class PendingFragment extends Fragment {
	public PendingListener listener = null;
	/**
	 * Empty by default, so a fragment whose invitation was never set shows the pending-device text
	 * with no resend button.
	 */
	String inviteEmail = "";
	String inviteName = "";
	DeviceType2 deviceType = null;

	public PendingFragment() {
		super();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(LayoutIds.home_pending_fragment, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		updateView();
	}

	private void updateView() {
		TextView description = (TextView)getView().findViewById(ViewIds.description_pending);
		if ((this.inviteName != null) && !this.inviteName.equals("")) {

			description.setText(getActivity().getString(StringResources.pending_invitation, this.inviteName));
		}
		else {
			description.setText(getActivity().getString(StringResources.pending_device));
		}

		((Button)getView().findViewById(ViewIds.btnRemoveDevice)).setOnClickListener(new RemoveDeviceClickListener(this));
		((Button)getView().findViewById(ViewIds.btnResendInvite)).setOnClickListener(new ResendInviteClickListener(this));

		// Uses the same non-empty name test as the description, so the resend button appears only
		// for invitations.
		getView().findViewById(ViewIds.btnResendInvite).setVisibility(((this.inviteName != null) && !this.inviteName.equals("")) ? View.VISIBLE : View.GONE);
	}

	public void setInvitation(String email, String name, DeviceType2 deviceType) {
		this.inviteEmail = email;
		this.inviteName = name;
		this.deviceType = deviceType;
		if (isAdded())
			updateView();
	}

}
