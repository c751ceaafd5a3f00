/*
 * Handles the result of the action resource download started by handleActionResource, for the
 * DownloadRequest it was built with. A failure logs the HTTP code when the cause is an
 * ApiException, then ends the request by counting down the service's latch.
 */
package com.ixvozo.libzen.services;

import com.ixvozo.libzen.exceptions.ApiException;
import com.ixvozo.toolkit.logging.Logger;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

class DownloadResourcesListener implements RequestListener<String> {

    final DownloadResourceService service;
    private DownloadRequest request;

    public DownloadResourcesListener(DownloadResourceService service, DownloadRequest request) {
        this.service = service;
        this.request = request;
    }

    @Override
    public void onRequestFailure(SpiceException spiceException) {
        if (spiceException.getCause() instanceof ApiException) {

            Logger.debug("DownloadResourcesFileRequestListener->onRequestFailure: HTTP Status Code is " + ((ApiException) spiceException.getCause()).getErrorCode());

        }
        service.latch.countDown();

    }

    @Override
    public void onRequestSuccess(String xmlContent) {
        if (xmlContent != null) {
            service.startParsingTask(xmlContent, request);
        } else {
            // A null result is retried once through handleActionResource with retried set, so
            // UrlUtils receives true when choosing the base URL. The flag is shared with the
            // descriptor stage, so if that stage already retried, this one ends at once.
            if (!request.retried) {
                request.retried = true;
                service.handleActionResource(request);
            } else {
                Logger.warn("DownloadFileRequestListener: fails when downloading a file");
                service.latch.countDown();
            }
        }
    }

}
