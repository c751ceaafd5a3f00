package com.ixvozo.libzen.activities.devices;

import java.util.concurrent.Future;

import com.ixvozo.toolkit.logging.Logger;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.PendingRequestListener;

/**
 * Pending counterpart of InvitationResendRequestListener; both outcomes go to the same static
 * handlers, with the Boolean passed on unchanged.
 */
class InvitationResendPendingRequestListener implements PendingRequestListener<Boolean>{
	
	final DevicesFragment fragment;

	InvitationResendPendingRequestListener(DevicesFragment devicesFragment){
		this.fragment = devicesFragment;
	}
	
	@Override
	public void onRequestFailure(SpiceException spiceException) {
		DevicesFragment.handleResendFailure(this.fragment, spiceException);
	}
	
	@Override
	public void onRequestSuccess(Boolean isEmailEnabled) {
		DevicesFragment.handleResendSuccess(this.fragment, isEmailEnabled);
	}
	
	@Override
	public void onRequestNotFound() {
		try {						
			// With no request in flight, a cached Boolean under the per-invitation resend key
			// stands for a completed resend; null means none was stored.
			Future<Boolean> futureNotification = this.fragment.cacheManager.getDataFromCache(Boolean.class, ("ZEN_RESEND_INVITATION_"+this.fragment.invitationId));
			Boolean resultBoolean = futureNotification.get();
			if (resultBoolean!=null) DevicesFragment.handleResendSuccess(this.fragment, resultBoolean);
		} catch (Exception e){
			Logger.debug("AVGZEN","InvitationCancelPendingRequestListener -> Exception: "+e.getMessage());
		}
		finally{
			// The cache entry is removed in every outcome, including exceptions from the lookup.
			this.fragment.cacheManager.removeDataFromCache(String.class, ("ZEN_RESEND_INVITATION_"+this.fragment.invitationId));
		}
	}	
}
