/*
 * Fetches one action resource per intent, for one content id and device type, in two stages driven
 * by callbacks. First, the actions descriptor XML is read from app files storage, or downloaded
 * into it, and parsed into catalogs keyed by content id. Second, if that entry's "all" spec is
 * enabled, it names a resource file that is downloaded into a cache temp file. The two listeners
 * call back into the package-private methods here and share one DownloadRequest. Each outcome,
 * success or failure, counts down the latch, which onHandleIntent waits on for at most 15 seconds.
 */
package com.ixvozo.libzen.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixvozo.libzen.appsupport.NetworkUtils;
import com.ixvozo.libzen.appsupport.UrlUtils;
import com.ixvozo.libzen.appsupport.XmlParser;
import com.ixvozo.libzen.request.DownloadFileRequest;
import com.ixvozo.libzen.spice.ZenSpiceRequest;
import com.ixvozo.libzen.state.ActionCatalog;
import com.ixvozo.libzen.state.ActionSpec;
import com.ixvozo.libzen.task.DownloadedActionResourceTask;
import com.ixvozo.toolkit.logging.Logger;
import com.octo.android.robospice.GsonGoogleHttpClientSpiceService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class DownloadResourceService extends IntentService {

    private ZenSpiceRequest spiceManager = new ZenSpiceRequest(GsonGoogleHttpClientSpiceService.class);
    private Context context;
    /**
     * Package-private so that the listeners can release it. A fresh single-count latch is made for
     * each intent.
     */
    CountDownLatch latch = null;

    public DownloadResourceService() {
        super("DownloadResourceService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        spiceManager.start(context);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            latch = new CountDownLatch(1);
            try {
                final Bundle bundle = intent.getExtras();
                // An intent missing either extra, or naming an unknown device type, is dropped
                // without any download.
                if (bundle != null && hasRequiredExtras(bundle)) {

                    DownloadRequest dr = new DownloadRequest(this);
                    dr.contentId = bundle.getString("com.ixvozo.zen.DOWNRES_CONTENTID");
                    dr.deviceType = DeviceType.valueOf(bundle.getString("com.ixvozo.zen.DOWNRES_DEVICE_TYPE"));
                    startDownload(dr);

                    try {
                        // The 15-second bound covers the whole callback chain. Once it passes,
                        // onHandleIntent returns even if a download callback is still pending.
                        latch.await(15L, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        Logger.warn("GCMIntentService: " + e.getMessage());
                    }
                }
            } catch (Exception e) {
                Logger.error("DownloadResourceService: " + e.getMessage());
            }
        }
    }

    @Override
    public void onDestroy() {
        spiceManager.shouldStop();
        super.onDestroy();
    }

    /**
     * Validates the bundle contains all the required download params and
     * validates all required param are valid.
     * Returns true only if all the required params contain valid values.
     *
     * @param bundle the bundle containing all params.
     * @return true if all params are valid, false for invalid params.
     */
    private boolean hasRequiredExtras(final Bundle bundle) {
        // Both keys must be present, and the type string must then match an enum constant exactly.
        // For example, "mobile" passes, while "Mobile" makes valueOf throw and the method returns
        // false.
        boolean hasRequiredExtras = true;
        if (!bundle.containsKey("com.ixvozo.zen.DOWNRES_CONTENTID") || !bundle.containsKey("com.ixvozo.zen.DOWNRES_DEVICE_TYPE")) {
            hasRequiredExtras = false;
        }

        if (hasRequiredExtras) {
            // make sure we got a legitimate device type.
            try {
                DeviceType.valueOf(bundle.getString("com.ixvozo.zen.DOWNRES_DEVICE_TYPE"));
            } catch (IllegalArgumentException exc) {
                hasRequiredExtras = false;
            }
        }

        return hasRequiredExtras;
    }

    private void startDownload(DownloadRequest dr) {
        // For DeviceType.pc the path is the files dir plus /actions-pc.xml. The same name is used
        // at the end of the download URL.
        dr.path = context.getFilesDir() + "/" + String.format("actions-%1$s.xml", dr.deviceType.name());
        dr.file = new File(dr.path);

        // A descriptor file from an earlier run is reused. It is downloaded when missing, and once
        // more when it cannot be parsed.
        if (!dr.file.exists()) {
            downloadActionsXml(dr);
        } else {
            processDescriptor(dr);
        }
    }

    /**
     * Downloads the descriptor into dr.file. dr.retried is passed to UrlUtils to pick the base
     * URL, so a retry can use a different base. With no network the request ends here.
     */
    final void downloadActionsXml(DownloadRequest dr) {
        // no active network, ignore request
        if (NetworkUtils.isNetworkAvailable(this)) {
            String url = UrlUtils.getResourceDescriptorUrl(dr.retried)
                    + "/softw/zen/ltst/actions/"
                    + String.format("actions-%1$s.xml", dr.deviceType.name());
            Logger.debug("downloadActionsXMLFile: " + url);
            DownloadFileRequest request = new DownloadFileRequest(url, dr.file);
            spiceManager.execute(request, new DownloadFileListener(this, dr));
        } else {
            //no network
            latch.countDown();
        }
    }

    /**
     * Called both for a descriptor already on disk and from DownloadFileListener after a download,
     * which has already set descriptorsParsed to true.
     */
    final void processDescriptor(DownloadRequest dr) {
        // A cached descriptor file that is missing or unparsable is downloaded once. A downloaded
        // one that still fails ends this request.
        if (parseDescriptorFile(dr)) {
            handleActionResource(dr);
        } else if (!dr.descriptorsParsed) {
            // the cached descriptor file is missing or unreadable, download it once
            downloadActionsXml(dr);
        } else {
            //DescriptorXMLFile doesnt exist || it cannot parse it
            latch.countDown();
        }
    }

    /**
     * Returns true when the file at dr.path opens and XmlParser yields a non-null map, which is
     * stored in dr.descriptors. A read error leaves content null, and that null is still handed to
     * the parser.
     */
    private boolean parseDescriptorFile(DownloadRequest dr) {

        FileInputStream fis;

        try {
            fis = new FileInputStream(dr.path);
        } catch (FileNotFoundException ex) {
            Logger.warn("parseDescriptorXMLFile: file doesn't exist.");
            return false;
        }


        String content = null;

        try {
            content = readFileContent(fis, dr.path);
        } catch (Exception e) {
            Logger.warn("parseDescriptorXMLFile: " + e.getMessage());
        } finally {
            try {
                fis.close();
            } catch (IOException e) {
                Logger.warn("parseDescriptorXMLFile: cannot close XML file");
            }

        }

        dr.descriptors = XmlParser.parseActionDescriptors(content);

        return (dr.descriptors != null);
    }

    final void handleActionResource(DownloadRequest dr) {

        if (dr.descriptors == null) {
            latch.countDown();
            return;
        }

        // A cached descriptor that lacks this content id is replaced by one fresh download. A
        // downloaded descriptor that lacks it ends the request.
        if (!dr.descriptors.containsKey(dr.contentId)) {
            if (!dr.descriptorsParsed) {
                // try once to download the actions XML file
                downloadActionsXml(dr);
            } else {
                latch.countDown();
            }
            return;
        }

        ActionCatalog action = dr.descriptors.get(dr.contentId);

        if (!action.actions.containsKey("all")) {
            // the resource doesnt match the filter criteria: all
            latch.countDown();
            return;
        }

        ActionSpec aspec = action.actions.get("all");

        // Only an enabled value of exactly 1 continues, and "0" ends the request. A non-numeric
        // value makes parseInt throw NumberFormatException out of this method.
        if (Integer.parseInt(aspec.enabled) != 1) {
            latch.countDown();
            return;
        }

        // create a temporary file to download the action resource into
        File tmpFile;
        File outputDir = context.getCacheDir();
        try {
            if (NetworkUtils.isNetworkAvailable(this)) {
                // The temp file is made in the cache dir with prefix "action" and suffix "tmp". If
                // it cannot be created, the IOException is handled below and the request ends.
                tmpFile = File.createTempFile("action", "tmp", outputDir);

                // aspec.description supplies the resource file name appended to the shared actions
                // path. retried again selects the base URL.
                String url = UrlUtils.getResourcesUrl(dr.retried) + "/softw/zen/ltst/actions/" + aspec.description;

                Logger.debug("getActionResource: " + url);
                DownloadFileRequest request = new DownloadFileRequest(url, tmpFile);
                spiceManager.execute(request, new DownloadResourcesListener(this, dr));
            } else {
                latch.countDown();
            }
        } catch (IOException ex) {
            Logger.error("getActionResource: cannot create a tmp file. Error: " + ex.getMessage());
            latch.countDown();
        }

    }

    /**
     * The parsing task is only started, not awaited. The latch is released at once, so
     * onHandleIntent can return while the task is still running.
     */
    void startParsingTask(String content, DownloadRequest dr) {
        new DownloadedActionResourceTask(this, content, dr.contentId).execute();
        latch.countDown();
    }

    /**
     * Reads fis.available() bytes with a single read call and decodes them as UTF-8. It returns
     * null when available() throws before the buffer exists.
     */
    private String readFileContent(FileInputStream fis, String filePath) {
        String content = null;
        byte[] fileContentAsByte = null;

        try {
            fileContentAsByte = new byte[fis.available()];
            fis.read(fileContentAsByte);
        } catch (Exception ex) {
            Logger.warn("readFileContent: it cannot read the content from [" + filePath
                    + " ] file. Expcetion: " + ex.getMessage());
        }

        try {
            if (fileContentAsByte != null) {
                content = new String(fileContentAsByte, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            Logger.warn("readFileContent: fails when converting byte array to String. Exception: "
                    + e.getMessage());
        }

        return content;

    }
}
