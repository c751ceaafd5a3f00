/*
 * Holds the installer setup fields, all kept as strings, including progress.
 */
package com.ixvozo.zen.model.json.application;

public class InstallerPCApp$ComponentObj$Setup$StaticData {
    public String applicationId, action, state, progress, result, isFramework;
}
