/*
 * Holds a list of applications from local data, plus a lookup map field that starts as null.
 */
package com.ixvozo.zen.model.json;

import com.ixvozo.zen.model.json.application.Application;

import java.util.HashMap;
import java.util.List;

public class LocalZenData
{
	public List<Application> apps;
	
	private HashMap<String, Application> hashApps = null;
}
