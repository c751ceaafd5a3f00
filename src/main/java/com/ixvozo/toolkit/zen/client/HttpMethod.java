/*
 * Names the HTTP request methods a caller can choose from.
 */
package com.ixvozo.toolkit.zen.client;

public enum HttpMethod {
	PUT,
	POST,
	GET,
	DELETE
}
