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
import com.google.a.a.c;

public class TuneupPCAppComponentObj {

	/**
	 * Fields from global to fixproblems are what getComponents returns for version 6 or later.
	 * license is never put into that map.
	 */
	@c(a=6)
	public Global global;

	@c(a=6)
	public Maintenance maintenance;

	@c(a=6)
	public SpeedUp speedup;

	@c(a=6)
	public FreeUpSpace freeupspace;

	@c(a=6)
	public FixProblems fixproblems;

	@c(a=2)
	public License license;
	 
	/*
	 * Components used before version 6
	 */
	public OneClick oneclick;
	public PCPerformance pcperformance;
	public PCHealth pchealth;
	public RescueCenter rescuecenter;	
}
