/*
 * Base for PC components whose state comes from the static severity code: 20 gives DANGER, 10
 * gives WARNING and any other value gives SAFE.
 */
package com.ixvozo.libzen.model.json.component;

import com.ixvozo.libzen.catalog.RiskLevel;

public abstract class PCComponent extends Component{

	public PCComponentStaticData static_data;
	
	public PCComponent() {
		super();
	}
	
	public int getSeverity(){
		return static_data.severity;
	}
	
	/**
	 * Example: severity 10 gives WARNING and index 1; severity 0 gives SAFE and index 0.
	 */
	protected int getIndex(){
		int result = 0;
		if (getState() != RiskLevel.SAFE)result = 1;
		return result;
	}
	
	protected RiskLevel getState(){
		RiskLevel result = RiskLevel.SAFE;
		switch (getSeverity()){
		case 20:
			result = RiskLevel.DANGER;
			break;
		case 10:
			result = RiskLevel.WARNING;
			break;
		}
		return result;
	}
}
