package com.ixvozo.toolkit.zen.client;

/**
 * Identifies the backend a response came from.
 */
public enum Product {
	UA,
	ZEN
}
