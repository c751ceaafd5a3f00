/*
 * Holds the single setup entry of the installer application's components.
 */
package com.ixvozo.zen.model.json.application;

public class InstallerPCApp$ComponentObj {
    public InstallerPCApp$ComponentObj$Setup setup;
}
