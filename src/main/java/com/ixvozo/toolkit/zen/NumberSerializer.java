/*
 * Writes any value it is given as a JSON string of its text.
 */
package com.ixvozo.toolkit.zen;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Locale;

class NumberSerializer implements JsonSerializer<Object> {
	@Override
	public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
		// Float and Double get two decimals in the US locale, so 3.14159 becomes "3.14" with a dot
		// separator.
		if ((src instanceof Float) || (src instanceof Double))
			return context.serialize(String.format(Locale.US, "%.2f", src), String.class);
		return context.serialize(src+"",String.class);
	}
}
