package com.ixvozo.toolkit.ads.ocm;

/**
 * The step of a campaign at which an error happened, as its analytics report it.
 */
public enum OcmErrorStage {
	UNDEFINED(0),
	PRELOAD(1),
	DISPLAY(2),
	NOTIFICATION(3),
	PARSING(4);

	private final int value;

	OcmErrorStage(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
