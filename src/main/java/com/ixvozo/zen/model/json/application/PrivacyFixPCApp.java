/*
 * Models the PC privacy fix application, with id privacyfix. It builds on the Application and
 * Component types from the libzen packages and exposes one component.
 */
package com.ixvozo.zen.model.json.application;

import com.ixvozo.libzen.model.json.application.Application;
import com.ixvozo.libzen.model.json.component.Component;

import java.util.HashMap;

public class PrivacyFixPCApp extends Application {
    protected static final String id = "privacyfix";
    
    public PrivacyFixPCApp$ComponentObj components;
    
    public PrivacyFixPCApp() {
        super(id);
    }

    
    /**
     * Places the single component under the key privacyfix. components must be non-null.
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
