package com.ixvozo.toolkit.license;

import java.io.Serializable;

/**
 * One overlay campaign with its rules: when (period sda..eda, build range sbn..ebn, days after
 * install ais..aie, days to licence expiry bes..bee), for whom (licence types lit: 1 free, 2 trial,
 * 4 pro; product prd; vendor var), how often (cycles cyc, spacing per in hours, countdown cdtd)
 * and what it shows (an overlay page, an ad or a notification). Longs use -2 for "none".
 */
public class OcmCampaign implements Serializable {

	public enum CampaignState {
		ACTIVE,
		DISABLED,
		NEED_TO_DELETE
	}

	public enum TargetType {
		OVERLAY,
		AD_MOB,
		NOTIFICATION,
		R_NOTIFICATION,
		UNDEFINED
	}

	public int id;
	public String evt;
	public String[] ovl_evt;
	public boolean isDdeEvent;
	public long dden_time;
	public String dden_text;
	public String dden_title;
	public String dden_ticker;
	public Integer hcyc_cc;
	public Integer hcyc_aa;
	public Integer ecyc_cc;
	public Integer ecyc_aa;
	public Integer sbn;
	public Integer ebn;
	public Integer bes;
	public Integer bee;
	public Integer lit;
	public Integer prd;
	public Integer var;
	public Integer per;
	public Integer cdtd;
	public long sda = -2;
	public long eda = -2;
	public long ais = -1;
	public long aie = -1;
	public long cycleStateStartTimeStamp = -2;
	public long lastAppearence = -2;
	public String cyc;
	public String overlay_uri;
	public String analytics;
	/** How it shows: "adm" an ad, "ntf" a notification, "rntf" a notification that repeats, else an overlay page. */
	public String rsr;
	public CampaignState campaignState = CampaignState.ACTIVE;

	public TargetType getTarget() {
		if (rsr == null) {
			return overlay_uri == null ? TargetType.UNDEFINED : TargetType.OVERLAY;
		}
		switch (rsr) {
		case "adm":
			return TargetType.AD_MOB;
		case "ntf":
			return TargetType.NOTIFICATION;
		case "rntf":
			return TargetType.R_NOTIFICATION;
		default:
			return overlay_uri == null ? TargetType.UNDEFINED : TargetType.OVERLAY;
		}
	}

	public static long getCurrentTimeInMillis() {
		return System.currentTimeMillis();
	}
}
