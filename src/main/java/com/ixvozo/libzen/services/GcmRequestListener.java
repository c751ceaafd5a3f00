/*
 * Receives the result of the server refresh started by GCMIntentService. A failure logs the HTTP
 * code when the cause is an ApiException, and then releases the service's latch.
 */
package com.ixvozo.libzen.services;

import com.ixvozo.libzen.exceptions.ApiException;
import com.ixvozo.toolkit.logging.Logger;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

class GcmRequestListener implements RequestListener<String> {

    final GCMIntentService service;

    GcmRequestListener(GCMIntentService service) {
        this.service = service;
    }

    @Override
    public void onRequestFailure(SpiceException spiceException) {
        if (spiceException.getCause() instanceof ApiException) {

            Logger.log("AVGZEN","GCMIntentService-> onRequestFailure: HTTP Status Code is " + ((ApiException) spiceException.getCause()).getErrorCode());

        }
        service.latch.countDown();

    }

    @Override
    public void onRequestSuccess(String jsonResult) {

        // Success does not count down here. ChangesFinder releases the latch after processing this
        // JSON.
        service.findChanges(jsonResult);

    }

}
