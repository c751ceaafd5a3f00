/*
 * Models the Android privacy fix application, with id android_privacyfix. It builds on the
 * Application and Component types from the libzen packages and exposes one component.
 */
package com.ixvozo.zen.model.json.application;

import com.ixvozo.libzen.model.json.application.Application;
import com.ixvozo.libzen.model.json.component.Component;

import java.util.HashMap;

public class PrivacyFixAndroidApp extends Application {
    protected static final String id = "android_privacyfix";
    
    public PrivacyFixAndroidApp$ComponentObj components;
    
    public PrivacyFixAndroidApp() {
        super(id);
    }
    
    /**
     * Places the single component under the key privacyfix. components must be set before this is
     * called.
     */
    @Override
    public HashMap<String, Component> getComponents() {        
        HashMap<String, Component> ret = new HashMap<String, Component>();
        ret.put("privacyfix", components.privacyfix);
        return ret;
    }

    /**
     * Returns null rather than a map, so callers receive no grouping.
     */
    @Override
    public HashMap<String, Component> getGroupedComponents() {
        return null;
    }

}
