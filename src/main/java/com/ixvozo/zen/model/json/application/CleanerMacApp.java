/*
 * Represents the application with id mac_cleaner and publishes its two cleaner components by name.
 */
package com.ixvozo.zen.model.json.application;

import com.ixvozo.zen.model.json.component.Component;

import java.util.HashMap;

public class CleanerMacApp extends Application {
    protected static final String id = "mac_cleaner";

    public CleanerMacApp$ComponentObj components;

    public CleanerMacApp() {
        super(id);
    }
    
    @Override
    public String getId() {
        return id;
    }

    /**
     * The keys match the component field names. components must be non-null or this throws, though
     * either entry in it may itself be null.
     */
    @Override
    public HashMap<String, Component> getComponents() {
        HashMap<String, Component> comps = new HashMap<String, Component>();
        
        comps.put("diskCleaner", components.diskCleaner);
        comps.put("duplicateFinder", components.duplicateFinder);
        return comps;
    }

}
