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
		DevicesFragment.handleInvitationFailure(this.fragment, spiceException);
	}
	
	@Override
	public void onRequestSuccess(String emptyString) {
		this.fragment.onCancelSuccess();
	}
	
	@Override
	public void onRequestNotFound() {
		try {
			// When no request is found, a cached Boolean under the per-invitation key counts as a
			// finished cancel; null means nothing was stored, and lookup errors are only logged.
			Future<Boolean> futureNotification = this.fragment.cacheManager.getDataFromCache(Boolean.class, ("ZEN_CANCEL_INVITATION_"+this.fragment.invitationId));
			Boolean resultString = futureNotification.get();
			if (resultString!=null) this.fragment.onCancelSuccess();
		} catch (Exception e){
			Logger.debug("AVGZEN","InvitationCancelPendingRequestListener -> Exception: "+e.getMessage());
		}
		finally{
			// The cache entry is removed in every outcome, including exceptions from the lookup.
			this.fragment.cacheManager.removeDataFromCache(String.class, ("ZEN_CANCEL_INVITATION_"+this.fragment.invitationId));
		}
	}
}
