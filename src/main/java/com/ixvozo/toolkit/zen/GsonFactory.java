package com.ixvozo.toolkit.zen;

import com.google.a.s;

public class GsonFactory {

	/**
	 * One NumberSerializer instance is registered for all eight boxed primitive types, Boolean and
	 * Character included.
	 */
	public static s createGson() {
		final s res = new s();
		final NumberSerializer ns = new NumberSerializer();	
		res.a(Integer.class, ns);
		res.a(Float.class, ns);
		res.a(Double.class, ns);
		res.a(Long.class, ns);
		res.a(Boolean.class, ns);
		res.a(Byte.class, ns);
		res.a(Short.class, ns);
		res.a(Character.class, ns);
		return res;
	}
}
