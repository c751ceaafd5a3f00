package com.ixvozo.libzen.model.json.application;

import com.ixvozo.libzen.model.json.RemoteAction;
import com.ixvozo.libzen.model.json.component.Component;

import java.util.HashMap;

public class TuneupPCApp extends Application{

	protected final static String id = "TU";
	public TuneupPCAppComponentObj components;
	public TuneupPCAppLocalData local_data;
	
	public TuneupPCApp(){
		super(id);
	}
	
	/**
	 * Version 6 or later uses the new component keys; older versions use the legacy keys.
	 * components must be non-null, and a missing component is stored as a null value.
	 */
	public HashMap<String, Component> getComponents() {
		HashMap<String, Component> results = new HashMap<String, Component>();

		if (version >= 6) {
			results.put("global", components.global);
			results.put("maintenance", components.maintenance);
			results.put("speedup", components.speedup);
			results.put("freeupspace", components.freeupspace);
			results.put("fixproblems", components.fixproblems);
		} else {
			results.put("oneClick", components.oneclick);
			results.put("pcHealth", components.pchealth);
			results.put("pcPerformance", components.pcperformance);
			results.put("rescueCenter", components.rescuecenter);
		}
		return results;
	}

	@Override
	public HashMap<String, Component> getGroupedComponents() {
		return null;
	}

	/**
	 * Fixes the onboarding flag and sets the one-click threat count to the number of
	 * performance and health entries.
	 */
	@Override
	public void postProcessing(){
		// The base processing runs first, then the onboarding flag is filled in before the threat
		// count is set.
		super.postProcessing();
		fixOverboarding();
		// The count is the number of performance entries plus health entries, e.g. 3 + 2 gives 5.
		// A missing component or list adds 0.
		int threats = 0;

		if (null != this.components.pcperformance && null != this.components.pcperformance.dynamic_data) {
			threats += this.components.pcperformance.dynamic_data.size();
		}
		if (null != this.components.pchealth && null != this.components.pchealth.dynamic_data) {
			threats += this.components.pchealth.dynamic_data.size(); //add health components
		}
		// Set the threats
		if (null != this.components.oneclick) {
			this.components.oneclick.setNumThreats(threats);
		}
	}

	/**
	 * Takes the missing onboarding flag of the one-click component from the "runOneClick" action parameters.
	 */
	protected void fixOverboarding(){
		// Runs only when the flag is missing; a missing "runOneClick" action counts as a missing parameter.
		if (null != this.components.oneclick && null == this.components.oneclick.getOnBoarding()) {
			RemoteAction.PossibleAction runOneClickPA = (RemoteAction.PossibleAction) getPossibleActions().get("runOneClick");
			String isOnboarding = null != runOneClickPA ? (String) runOneClickPA.getParams().get("isOnboarding") : null;
			// Boolean.parseBoolean gives false for a missing parameter and for anything other than
			// "true", ignoring case.
			this.components.oneclick.setOnBoarding(Boolean.parseBoolean(isOnboarding));
		}
	}
}
