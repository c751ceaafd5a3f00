/*
 * Holds license fields read from JSON; a Gson configured below version 5.0 skips SID and
 * daysAfterInstallation, leaving their defaults.
 */
package com.ixvozo.libzen.model.json.component.pc.tu;

import com.google.gson.annotations.Since;

public class License$StaticData {

	public int daysToExpire;
	public String expirationDate;
	public String installDate;
	public String status;
	public String productType;
	public String licNumber;
	public String licType;
	public String VARcode;

	@Since(5.0)
	public String SID;

	@Since(5.0)
	public int daysAfterInstallation;

}
