/*
 * Holds the PC antivirus components as public fields. AntivirusPCApp reads them three ways:
 * getComponents maps most under lowercase keys, _getGroupedComponents collects those used for
 * severity grouping, and helpers read license, scans and update directly.
 */
package com.ixvozo.libzen.model.json.application;

import com.ixvozo.libzen.model.json.component.PCAntivirusScanComponent;
import com.ixvozo.libzen.model.json.component.pc.av.AntiRootKit;
import com.ixvozo.libzen.model.json.component.pc.av.AntiSpam;
import com.ixvozo.libzen.model.json.component.pc.av.AntiSpy;
import com.ixvozo.libzen.model.json.component.pc.av.Antivirus;
import com.ixvozo.libzen.model.json.component.pc.av.Ems;
import com.ixvozo.libzen.model.json.component.pc.av.Firewall;
import com.ixvozo.libzen.model.json.component.pc.av.Global;
import com.ixvozo.libzen.model.json.component.pc.av.IDP;
import com.ixvozo.libzen.model.json.component.pc.av.License;
import com.ixvozo.libzen.model.json.component.pc.av.LinkScanner;
import com.ixvozo.libzen.model.json.component.pc.av.NetScanner;
import com.ixvozo.libzen.model.json.component.pc.av.PCAnalyzer;
import com.ixvozo.libzen.model.json.component.pc.av.QuickTune;
import com.ixvozo.libzen.model.json.component.pc.av.ResidentShield;
import com.ixvozo.libzen.model.json.component.pc.av.Update;
import com.google.gson.annotations.Since;

public class AntivirusPCApp$ComponentObj
{
	public License license;
	public Global global;
	/**
	 * Under Gson versioning this field is only read or written when the configured version is at
	 * least 3.0; with no version set it is always included.
	 */
	@Since(3.0)
	public PCAntivirusScanComponent scans;
	public Antivirus antivirus;
	public LinkScanner linkScanner;
	public ResidentShield rs;
	public Ems ems;
	public Update update;
	public AntiSpam antispam;
	public AntiSpy antispy;
	public IDP idp;
	public Firewall firewall;
	public NetScanner networkScanner;
	public PCAnalyzer pcAnalyzer;
	public AntiRootKit antirootkit;
	public QuickTune quickTune;
}
