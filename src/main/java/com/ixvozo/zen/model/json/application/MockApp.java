/*
 * Stands for the application with the id mock, which publishes no components.
 */
package com.ixvozo.zen.model.json.application;

import com.ixvozo.zen.model.json.component.Component;

import java.util.HashMap;

public class MockApp extends Application {
    protected static final String id = "mock";
    
    public MockApp$ComponentObj components;
    
    public MockApp() {
        super(id);
    }

    /**
     * Always returns a new empty map.
     */
    @Override
    public HashMap<String, Component> getComponents() {
        return new HashMap<String, Component>();
    }
}
