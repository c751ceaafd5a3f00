/*
 * Component built from per-feature maps of risk level, threat count and raw state, plus one
 * percentage. getItems builds a new map of five badge items keyed computer, webshield, identity,
 * email and firewall, and fills each by looking up its feature in the three maps. Only the
 * computer badge receives the percentage, and getMessages returns the same map.
 */
package com.ixvozo.libzen.model.json.component;

import com.ixvozo.libzen.catalog.FeatureType;
import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.libzen.model.json.component.item.ComponentItem;

import java.util.HashMap;

public class ProxyPCComponent extends Component{

	HashMap<FeatureType, RiskLevel> severities;
	HashMap<FeatureType, Integer> numThreats;
	HashMap<FeatureType, Integer> states;
	int percentage;
	
	/**
	 * Keeps the caller's maps rather than copies, so later changes to them show in later getItems
	 * calls. The maps must be non-null, since every lookup calls containsKey.
	 */
	public ProxyPCComponent(HashMap<FeatureType, RiskLevel> severities, HashMap<FeatureType, Integer> numThreats, HashMap<FeatureType, Integer> states, int percentage){
		super();
		this.severities = severities;
		this.numThreats = numThreats;
		this.percentage = percentage;
		this.states = states;
	}
	
	@Override
	public HashMap<String, ComponentItem> getItems() {
		HashMap<String, ComponentItem> results = new HashMap<String, ComponentItem>();
		
		ComponentItem item = new BadgeComponentItem(getState(FeatureType.COMPUTER), getIndex(FeatureType.COMPUTER), percentage, getRawState(FeatureType.COMPUTER));
		results.put("computer", item);
		item = new BadgeComponentItem(getState(FeatureType.WEBSHIELD), getIndex(FeatureType.WEBSHIELD), getRawState(FeatureType.WEBSHIELD));
		results.put("webshield", item);
		item = new BadgeComponentItem(getState(FeatureType.IDENTITY), getIndex(FeatureType.IDENTITY), getRawState(FeatureType.IDENTITY));
		results.put("identity", item);
		item = new BadgeComponentItem(getState(FeatureType.EMAIL), getIndex(FeatureType.EMAIL), getRawState(FeatureType.EMAIL));
		results.put("email", item);
		item = new BadgeComponentItem(getState(FeatureType.FIREWALL), getIndex(FeatureType.FIREWALL), getRawState(FeatureType.FIREWALL));
		results.put("firewall", item);
		
		return results;
	}
	
	@Override
	public HashMap<String, ComponentItem> getMessages() {
		
		return getItems();
	}
	
	/**
	 * A feature missing from numThreats counts as 0; a key that is present with a null value
	 * throws when unboxed.
	 */
	private int getIndex(FeatureType type){
		if(!numThreats.containsKey(type)) return 0;
		int result = 0;
		result = numThreats.get(type);
		return result;
	}
	
	/**
	 * A missing feature gives UNKNOWN; a present one returns its mapped value as is, which may be
	 * null.
	 */
	private RiskLevel getState(FeatureType type){
		if(!severities.containsKey(type)) return RiskLevel.UNKNOWN;
		RiskLevel result = RiskLevel.UNKNOWN;
		result = severities.get(type);
		return result;
	}
	
	/**
	 * Defaults the same way as getIndex: a missing feature gives a raw state of 0.
	 */
	private int getRawState(FeatureType type){
		if(!states.containsKey(type)) return 0;
		int result = 0;
		result = states.get(type);
		return result;
	}
}
