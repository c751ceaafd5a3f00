package com.ixvozo.libzen.state;

import com.ixvozo.libzen.catalog.RiskLevel;

/**
 * An item in the context of the unified state system
 * A level item representing a viewable item of the UI
 */
public class LevelItem extends Item {
	
	/**
	 * Visual severity level associated with the item itself
	 * The default severity level is 0
	 */
	private int level = 0;
	
	/**
	 * Risk level associated with the item
	 */
	private RiskLevel riskLevel = RiskLevel.UNKNOWN;
	
	/**
	 * Default constructor
	 */
	public LevelItem() {
		
	}

	/**
	 * Getting the severity level (by default 0)
	 * @return The severity level
	 */
	public int getLevel() {
		return level;
	}
	
	/**
	 * Setting the severity level 
	 * @param level The level of severity
	 */
	public void setLevel(int level) {	
		// No range check is made; any int is stored.
		this.level = level;
	}

	/**
	 * Getting the risk level (unknown if not set) for this item
	 * @return The current set risk level (UNKNOWN by default)
	 */
	public RiskLevel getRiskLevel() {
		return riskLevel;
	}

	/**
	 * Setting the risk level for this item
	 * @param risk New risk level set
	 */
	public void setRiskLevel(RiskLevel risk) {
		// Accepts null, which replaces the UNKNOWN default, so getRiskLevel can return null
		// afterwards.
		riskLevel = risk;
	}

}
