/*
 * Reattaches to a resend-invitation request for the selected device. Live results go straight to
 * the devices fragment, and when no request is running a finished result is read from the cache.
 * The cache key joins a fixed prefix with selectedDeviceId, so that field must still name the same
 * device as when the request was made.
 */
package com.ixvozo.libzen.activities.devices;

import java.util.concurrent.Future;

import com.ixvozo.toolkit.logging.Logger;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.PendingRequestListener;

class InvitationResendPendingRequestListener implements PendingRequestListener<Boolean>{
	
	final DevicesFragment fragment;

	InvitationResendPendingRequestListener(DevicesFragment devicesFragment){
		this.fragment = devicesFragment;
	}
	
	@Override
	public void onRequestFailure(SpiceException spiceException) {
		this.fragment.onResendInvitationFailure(spiceException);
	}
	
	@Override
	public void onRequestSuccess(Boolean isEmailEnabled) {
		this.fragment.onResendInvitationSuccess(isEmailEnabled);
	}
	
	@Override
	public void onRequestNotFound() {
		try {						
			Future<Boolean> futureNotification = this.fragment.spiceManager.getDataFromCache(Boolean.class, ("ZEN_RESEND_INVITATION_"+this.fragment.selectedDeviceId));
			Boolean resultBoolean = futureNotification.get();
			// A null cached value means nothing was stored, so no success is reported. The finally
			// block removes the entry either way, so a later reattach does not replay it.
			if (resultBoolean!=null) this.fragment.onResendInvitationSuccess(resultBoolean);
		} catch (Exception e){
			Logger.debug("AVGZEN","InvitationCancelPendingRequestListener -> Exception: "+e.getMessage());
		}
		finally{
			this.fragment.spiceManager.removeDataFromCache(Boolean.class, ("ZEN_RESEND_INVITATION_"+this.fragment.selectedDeviceId));
		}
	}	
}
