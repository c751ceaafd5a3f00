/*
 * Stand-in for com.facebook.ads.AdError of Facebook Audience Network, which no registry serves
 * here: an error code with its message.
 */
package com.facebook.ads;

public class AdError {

	private final int errorCode;
	private final String errorMessage;

	public AdError(int errorCode, String errorMessage) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
}
