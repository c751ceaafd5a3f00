/*
 * Two contact channels, email and sms, whose lowercase constant names name() returns as written.
 */
package com.ixvozo.libzen.catalog;

public enum ContactChannel {

	email,
	sms;
}
