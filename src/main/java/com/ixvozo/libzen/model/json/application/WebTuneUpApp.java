/*
 * Web tune-up application with id "WTU" whose components come from its users list. getComponents
 * picks the first user with an active session, or else the first user, and returns that user's
 * componentsState under the key "componentsState". Before that, getUserObj copies the user's name
 * and browser fields into the state.
 */
package com.ixvozo.libzen.model.json.application;

import com.ixvozo.libzen.model.json.component.Component;

import java.util.HashMap;
import java.util.List;

public class WebTuneUpApp extends Application{

	protected final static String id = "WTU";
	public List<WebTuneUpAppUserObj> users = null;
	
	public WebTuneUpApp(){
		super(id);
	}
	
	public HashMap<String, Component> getComponents() {
		HashMap<String, Component> results = new HashMap<String, Component>();
		
		// A null users list throws here; an empty list yields an empty map.
		for(WebTuneUpAppUserObj user:users){
			if (user.activeSession) {
				WebTuneUpAppUserObj newUser = getUserObj(user);			
				results.put("componentsState" , newUser.componentsState);
				break;
			}
		}
		
		if ((results.size() == 0) && (users.size() > 0)) {
			WebTuneUpAppUserObj newUser = getUserObj(users.get(0));			
			results.put("componentsState" , newUser.componentsState);
		}
		
		return results;
	}

	@Override
	public HashMap<String, Component> getGroupedComponents() {
		return null;
	}
	
	private WebTuneUpAppUserObj getUserObj(WebTuneUpAppUserObj user){
		
		user.componentsState.defaultBrowserSupported = user.defaultBrowserSupported;
		user.componentsState.userName = user.name;
		user.componentsState.defaultBrowserName = user.defaultBrowserName;
		// This only sets ignoreUnsupported to true; nothing here resets it to false.
		if (getPossibleActions().size() == 0) {
			user.componentsState.ignoreUnsupported = true;
		}
		return user;
	}
}
