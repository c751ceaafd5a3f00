package com.ixvozo.toolkit.zen.client;

/**
 * Identifies the backend a response came from; the callbacks here always pass ZEN.
 */
public enum Product {
	UA,
	ZEN
}
