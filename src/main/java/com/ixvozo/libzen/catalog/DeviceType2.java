/*
 * Five device kinds with lowercase constant names that name() returns unchanged.
 */
package com.ixvozo.libzen.catalog;

public enum DeviceType2 {

	desktop,
	laptop,
	tablet,
	phone,
	add;
}
