/*
 * One reported issue with its severity code, id, type and info.
 */
package com.ixvozo.libzen.model.json.component.pc.tu;

public class PCHealth$DynamicData {

	public int issueSeverity;
	public int issueId;
	public int type;
	public String info;
	public String action;
	public String id;
}
