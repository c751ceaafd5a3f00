/*
 * Holds an HTTP reply; an empty body with status -1 means no reply was read.
 */
package com.ixvozo.toolkit.zen.client;

public class Response {
	public String body="";
	public int statusCode = -1;
}
