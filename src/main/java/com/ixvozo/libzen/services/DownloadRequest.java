/*
 * Mutable state for one download, shared by DownloadResourceService and both of its listeners.
 * descriptorsParsed becomes true once a descriptor download has returned, and retried allows a
 * single retry across both download stages.
 */
package com.ixvozo.libzen.services;

import com.ixvozo.libzen.state.ActionCatalog;

import java.io.File;
import java.util.HashMap;

public class DownloadRequest {
    public String contentId;
    public DeviceType deviceType;
    public String path;
    public File file;
    public HashMap<String, ActionCatalog> descriptors;
    public boolean descriptorsParsed;
    public boolean retried;
    final DownloadResourceService service;

    public DownloadRequest(DownloadResourceService service) {
        this.service = service;
        this.descriptors = null;
        this.descriptorsParsed = false;
        this.retried = false;
    }
}
