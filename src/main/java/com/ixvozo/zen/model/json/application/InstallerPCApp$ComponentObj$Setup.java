/*
 * Wraps the installer setup's static data under a static_data field.
 */
package com.ixvozo.zen.model.json.application;

public class InstallerPCApp$ComponentObj$Setup {
    public InstallerPCApp$ComponentObj$Setup$StaticData static_data;
}
