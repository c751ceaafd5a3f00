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
	/** "true" moves a display time that just passed to the next day. */
	public String rsr;
	public CampaignState campaignState = CampaignState.ACTIVE;

	/**
	 * What the campaign shows, told by its uri: "admob:" an ad, "ntf:" a notification, "rntf:" a
	 * notification that repeats, any other an overlay page; none without a uri.
	 */
	public TargetType getTarget() {
		if (overlay_uri == null) {
			return TargetType.UNDEFINED;
		} else if (overlay_uri.startsWith("admob:")) {
			return TargetType.AD_MOB;
		} else if (overlay_uri.startsWith("ntf:")) {
			return TargetType.NOTIFICATION;
		} else if (overlay_uri.startsWith("rntf:")) {
			return TargetType.R_NOTIFICATION;
		}
		return TargetType.OVERLAY;
	}

	public static long getCurrentTimeInMillis() {
		return System.currentTimeMillis();
	}
}
