/*
 * Handles the result of one descriptor download for one DownloadRequest. A failure logs the HTTP
 * code when the cause is an ApiException, then counts down the service's latch. A success either
 * hands back to processDescriptor or retries.
 */
package com.ixvozo.libzen.services;

import com.ixvozo.libzen.exceptions.ApiException;
import com.ixvozo.toolkit.logging.Logger;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

class DownloadFileListener implements RequestListener<String> {

    final DownloadResourceService service;
    private DownloadRequest request;

    public DownloadFileListener(DownloadResourceService service, DownloadRequest request) {
        this.service = service;
        this.request = request;
    }

    @Override
    public void onRequestFailure(SpiceException spiceException) {
        if (spiceException.getCause() instanceof ApiException) {

            Logger.debug("DownloadFileRequestListener->onRequestFailure: HTTP Status Code is " + ((ApiException) spiceException.getCause()).getErrorCode());

        }
        service.latch.countDown();

    }

    @Override
    public void onRequestSuccess(String xmlContent) {

        // This is set even when the result is null. processDescriptor therefore treats the
        // descriptor as already downloaded and does not fetch it again after a later parse
        // failure.
        request.descriptorsParsed = true;

        if (xmlContent != null) {
            service.processDescriptor(request);
        } else {
            if (!request.retried) {
                // Allows a single retry. downloadActionsXml passes this flag to UrlUtils, which
                // picks the URL base from it.
                request.retried = true;
                service.downloadActionsXml(request);
            } else {
                Logger.warn("DownloadFileRequestListener: fails when downloading a file");
                service.latch.countDown();
            }
        }
    }

}
