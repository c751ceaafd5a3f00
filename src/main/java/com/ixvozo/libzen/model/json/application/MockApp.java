/*
 * Mock application with id "mock" that exposes no components: getComponents returns a new empty
 * map on each call, and getGroupedComponents returns null.
 */
package com.ixvozo.libzen.model.json.application;

import com.ixvozo.libzen.model.json.component.Component;

import java.util.HashMap;

public class MockApp extends Application{

	protected final static String id = "mock";
	public MockAppComponentObj components;
	
	public MockApp(){
		super(id);
	}
	
	public HashMap<String, Component> getComponents() {
		HashMap<String, Component> results = new HashMap<String, Component>();
		return results;
	}

	@Override
	public HashMap<String, Component> getGroupedComponents() {
		return null;
	}

}
