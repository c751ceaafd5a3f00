/*
 * Builds a GsonBuilder in which the boxed primitive types, including Boolean and Character, are
 * all written through one shared NumberSerializer, so those values come out as JSON strings.
 */
package com.ixvozo.toolkit.zen;

import com.google.gson.GsonBuilder;

public class GsonFactory {

	public static GsonBuilder createGson() {
		final GsonBuilder res = new GsonBuilder();
		final NumberSerializer ns = new NumberSerializer();	
		res.registerTypeAdapter(Integer.class, ns);
		res.registerTypeAdapter(Float.class, ns);
		res.registerTypeAdapter(Double.class, ns);
		res.registerTypeAdapter(Long.class, ns);
		res.registerTypeAdapter(Boolean.class, ns);
		res.registerTypeAdapter(Byte.class, ns);
		res.registerTypeAdapter(Short.class, ns);
		res.registerTypeAdapter(Character.class, ns);
		return res;
	}
}
