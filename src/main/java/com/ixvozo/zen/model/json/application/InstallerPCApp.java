/*
 * Models the installer application with the id installer.
 */
package com.ixvozo.zen.model.json.application;

import com.ixvozo.zen.model.json.component.Component;

import java.util.HashMap;

public class InstallerPCApp extends Application {
    protected static final String id = "installer";
    
    public InstallerPCApp$ComponentObj components;
    
    public InstallerPCApp() {
        super(id);
    }

    /**
     * Returns a new empty map on each call, so setup data is reachable only through the components
     * field.
     */
    @Override
    public HashMap<String, Component> getComponents() {
        return new HashMap<String, Component>();
    }
}
