package com.ixvozo.toolkit.ads.ocm;

/**
 * Why a campaign was not shown, or what became of its notification: an analytics category and the
 * error's bit in that category's bitset (below 32).
 */
public enum OcmErrorCode {
	CAMPAIGN_INACTIVE("VALID", 0),
	BAD_BUILD_NUMBER_RANGE("VALID", 1),
	BAD_CAMPAIGN_PERIOD("VALID", 2),
	BAD_DAYS_TO_EXPIRATION("VALID", 3),
	BAD_DAYS_AFTER_INSTALLATION("VALID", 4),
	WRONG_LICENSE_TYPE("VALID", 5),
	WRONG_PRODUCT_TYPE("VALID", 6),
	WRONG_VENDOR_ID("VALID", 7),
	CYC_ERROR("VALID", 8),
	GEN_TM_BTW_OVRLYS_ACTIVE("VALID", 9),
	PER_NOT_ENOUGH_TIME_BETWEEN_DISPLAYS("VALID", 10),
	CDTD_COUNTDOWN_NOT_FINISHED("VALID", 11),
	NOTIFICATION_RAISED("NOTIF", 0),
	NOTIFICATION_TAPPED("NOTIF", 1),
	NOTIFICATION_DISMISSED("NOTIF", 2),
	APP_ALREADY_INSTALLED("APP", 0);

	private final String category;
	private final int index;

	OcmErrorCode(String category, int index) {
		this.category = category;
		this.index = index;
	}

	public String getCategory() {
		return category;
	}

	public int getIndex() {
		return index;
	}
}
