/*
 * Receives the result of a cancel-remote-action request run through the spice manager. A failure
 * is only logged; a successful Log is passed to the fragment's onSecondAction, where
 * DetailFragment uses the log level to decide whether the cancel took effect.
 */
package com.ixvozo.libzen.activities.devices;

import com.ixvozo.libzen.state.Log;
import com.ixvozo.toolkit.logging.Logger;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

public final class CancelRemoteActionListener implements RequestListener<Log> {
    
    final BaseFragment fragment; 
    
    protected CancelRemoteActionListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRequestFailure(SpiceException exception) {
        Logger.warn("CancelRemoteActionRequestListener -> onRequestFailure: " + exception.getMessage());
    }

    @Override
    public void onRequestSuccess(Log log) {
        Logger.debug("AVGZEN", "CancelRemoteActionRequestListener -> onRequestSuccess");
        fragment.onSecondAction(log);
    }
}
