package com.ixvozo.libzen.model.json.component.pc.tu;

import com.google.a.a.c;

/**
 * License builds no items, so none of these fields reach its maps.
 */
public class License$StaticData {

	public int daysToExpire;
	public String expirationDate;
	public String installDate;
	public String status;
	public String productType;
	public String licNumber;
	public String licType;
	public String VARcode;

	@c(a=5.0)
	public String SID;

	@c(a=5.0)
	public int daysAfterInstallation;

}
