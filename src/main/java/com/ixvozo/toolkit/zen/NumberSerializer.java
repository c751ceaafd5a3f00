package com.ixvozo.toolkit.zen;

import com.google.a.ae;
import com.google.a.af;
import com.google.a.x;

import java.lang.reflect.Type;
import java.util.Locale;

class NumberSerializer implements af<Object> {
	@Override
	public x a(Object src, Type typeOfSrc, ae context) {
		// Locale.US keeps a dot separator whatever the device locale, so 3.14159 gives "3.14".
		if ((src instanceof Float) || (src instanceof Double))
			return context.a(String.format(Locale.US, "%.2f", src), String.class);
		// Other values go out as their string form: 42 gives "42", true gives "true".
		return context.a(src+"",String.class);
	}
}
