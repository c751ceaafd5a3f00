/*
 * Models the application with id android_zenadmin, which publishes no components.
 */
package com.ixvozo.zen.model.json.application;

import com.ixvozo.zen.model.json.component.Component;

import java.util.HashMap;

public class ZenAdminApp extends Application {
    protected static final String id = "android_zenadmin";
    
    public ZenAdminApp$ComponentObj components;
    
    public ZenAdminApp() {
        super(id);
    }

    /**
     * Returns a new empty map on every call.
     */
    @Override
    public HashMap<String, Component> getComponents() {
        return new HashMap<String, Component>();
    }
}
