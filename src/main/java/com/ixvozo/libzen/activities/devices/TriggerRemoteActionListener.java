/*
 * Handles responses to a TriggerRemoteActionRequest. A failure is only logged. On success with a
 * switch attached, a level other than 200 unchecks the switch and unlocks it, while 200 leaves it
 * checked and locked. Then onFirstAction runs for every successful response, rolling back the
 * pending mark for non-200 levels.
 */
package com.ixvozo.libzen.activities.devices;

import android.widget.CompoundButton;

import com.ixvozo.libzen.state.Log;
import com.ixvozo.toolkit.logging.Logger;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

public final class TriggerRemoteActionListener implements
        RequestListener<Log> {

    final BaseFragment fragment;

    /**
     * Null when built with the one-argument constructor, as showInvitation does, so no switch
     * state is touched.
     */
    private CompoundButton button;

    public TriggerRemoteActionListener(BaseFragment fragment,
            CompoundButton button) {
        this.fragment = fragment;
        this.button = button;
    }

    public TriggerRemoteActionListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRequestFailure(SpiceException exception) {
        Logger.warn("TriggerRemoteActionRequestListener -> onRequestFailure: "
                + exception.getMessage());
    }

    @Override
    public void onRequestSuccess(Log log) {
        Logger.debug("AVGZEN",
                "TriggerRemoteActionRequestListener -> onRequestSuccess");

        if (button != null) {
            if (log.getLevel() != 200) {
                button.setChecked(false);
                button.setClickable(true);
            } else {
                button.setChecked(true);
                button.setClickable(false);
            }
        }

        fragment.onFirstAction(log);
    }
}
