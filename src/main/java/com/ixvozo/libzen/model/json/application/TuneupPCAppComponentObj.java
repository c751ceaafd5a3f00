/*
 * Holds the component objects of the tune-up application, in two sets that differ by data version.
 * Gson's @Since skips a field when the Gson instance is built with a lower version. So the five
 * newer components are read from version 6, and license from version 2. The four older fields have
 * no @Since and are read at any version.
 */
package com.ixvozo.libzen.model.json.application;

import com.ixvozo.libzen.model.json.component.pc.tu.FixProblems;
import com.ixvozo.libzen.model.json.component.pc.tu.FreeUpSpace;
import com.ixvozo.libzen.model.json.component.pc.tu.Global;
import com.ixvozo.libzen.model.json.component.pc.tu.License;
import com.ixvozo.libzen.model.json.component.pc.tu.Maintenance;
import com.ixvozo.libzen.model.json.component.pc.tu.OneClick;
import com.ixvozo.libzen.model.json.component.pc.tu.PCHealth;
import com.ixvozo.libzen.model.json.component.pc.tu.PCPerformance;
import com.ixvozo.libzen.model.json.component.pc.tu.RescueCenter;
import com.ixvozo.libzen.model.json.component.pc.tu.SpeedUp;
import com.google.gson.annotations.Since;

public class TuneupPCAppComponentObj {

	@Since(6)
	public Global global;

	@Since(6)
	public Maintenance maintenance;

	@Since(6)
	public SpeedUp speedup;

	@Since(6)
	public FreeUpSpace freeupspace;

	@Since(6)
	public FixProblems fixproblems;

	@Since(2)
	public License license;
	 
	/*
	 * Components used before version 6
	 */
	public OneClick oneclick;
	public PCPerformance pcperformance;
	public PCHealth pchealth;
	public RescueCenter rescuecenter;	
}
