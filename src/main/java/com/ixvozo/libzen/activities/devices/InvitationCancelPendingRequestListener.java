package com.ixvozo.libzen.activities.devices;

import java.util.concurrent.Future;

import com.ixvozo.toolkit.logging.Logger;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.PendingRequestListener;

/**
 * Reattaches to a cancel-invitation request; the String result is ignored and any success calls
 * onCancelSuccess.
 */
class InvitationCancelPendingRequestListener implements PendingRequestListener<String>{
	
	final DevicesFragment fragment;
	
	InvitationCancelPendingRequestListener(DevicesFragment devicesFragment){
		this.fragment = devicesFragment;
	}
	
	@Override
	public void onRequestFailure(SpiceException spiceException) {
		this.fragment.onCancelInvitationFailure(spiceException);
	}
	
	@Override
	public void onRequestSuccess(String emptyString) {
		this.fragment.cancelInvitation();
	}
	
	@Override
	public void onRequestNotFound() {
		try {
			// When no request is found, a cached String under the per-invitation key counts as a
			// finished cancel; null means nothing was stored, and lookup errors are only logged.
			Future<String> futureNotification = this.fragment.spiceManager.getDataFromCache(String.class, ("ZEN_CANCEL_INVITATION_"+this.fragment.selectedDeviceId));
			String resultString = futureNotification.get();
			if (resultString!=null) this.fragment.cancelInvitation();
		} catch (Exception e){
			Logger.debug("AVGZEN","InvitationCancelPendingRequestListener -> Exception: "+e.getMessage());
		}
		finally{
			// The cache entry is removed in every outcome, including exceptions from the lookup.
			this.fragment.spiceManager.removeDataFromCache(String.class, ("ZEN_CANCEL_INVITATION_"+this.fragment.selectedDeviceId));
		}
	}
}
