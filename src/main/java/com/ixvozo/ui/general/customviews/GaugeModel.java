/*
 * Values and status colour a gauge reads: current, target, maximum.
 */
package com.ixvozo.ui.general.customviews;

public interface GaugeModel {

	public int getCurrentValue();
	
	public int getTargetValue();
	
	public int getMaxValue();
	
	public GaugeColor getStatusColor();

}
