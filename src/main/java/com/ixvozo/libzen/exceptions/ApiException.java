/*
 * Wraps a cause with an integer error code and its own message; getMessage returns that message,
 * not the cause's.
 */
package com.ixvozo.libzen.exceptions;

import com.octo.android.robospice.persistence.exception.SpiceException;

public class ApiException extends SpiceException {

	private int errorCode;
	/**
	 * The empty default is always replaced by the constructor argument, which may be null.
	 */
	private String message = "";

	public ApiException(Throwable cause, int errorCode, String message) {
		super(cause);
		this.errorCode = errorCode;
		this.message = message;
	}
	
	public int getErrorCode() {
		return errorCode;
	}

	@Override
	public String getMessage() {
		return message;
	}
}
