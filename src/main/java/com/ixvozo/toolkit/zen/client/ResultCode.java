/*
 * Outcome values for client calls, such as the one VerificationTask passes to
 * ResultListener.onResult.
 */
package com.ixvozo.toolkit.zen.client;

public enum ResultCode {
	SUCCESS,
	UNAUTHORIZED,
	CONNECTION_ERROR,
	DATA_ERROR, 
	DEFAULT_ERROR,
	DEVICE_REMOVED,
	VERIFICATION_ERROR
}
