package com.ixvozo.libzen.state;

import com.ixvozo.libzen.catalog.RiskLevel;

/**
 * Represents a threat summary for an audited application
 */
public class ThreatSummary {
	
	/**
	 * App score as provided by the audit process
	 */
	private int score = 0;
	
	/**
	 * Risk level of the target audit item
	 */
	private RiskLevel risk = RiskLevel.SAFE;
	
	/**
	 * A meaningful counting associated with the summary
	 * The meaning is determined by the way the summary is used (e.g.
	 * the count of sub-items if any)
	 */
	private int count = 0;
	
	/**
	 * Default constructor
	 */
	public ThreatSummary() {
		
	}
	
	
	/**
	 * Getting the end result score for the item 
	 * @return Set score (0 by default) for this item
	 */
	public int getScore() {
		return score;
	}

	/**
	 * Setting the final score for this app
	 * @param score The new score to set for this item
	 */
	public void setScore(int score) {
		// No range check is made; any int is stored. The score starts at 0.
		this.score = score;
	}

	/**
	 * Getting the risk for this item
	 * @return Current risk level set
	 */
	public RiskLevel getRisk() {
		// The risk defaults to SAFE, not UNKNOWN as in LevelItem and Screen, so a summary whose
		// risk was never set reads as safe.
		return risk;
	}

	
	/**
	 * Setting the risk level for this item
	 * @param risk One value RiskLevel item
	 */
	public void setRisk(RiskLevel risk) {
		this.risk = risk;
	}

	
	/**
	 * Getting the count (by default 0) associated with this item
	 * @return The count as set
	 */
	public int getCount() {
		return count;
	}

	
	/**
	 * Setting the count for this item.
	 * @param count The new count to set
	 */
	public void setCount(int count) {
		// The meaning of the count depends on the caller; negative values are not rejected.
		this.count = count;
	}
}
