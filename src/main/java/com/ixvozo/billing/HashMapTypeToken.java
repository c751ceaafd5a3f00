package com.ixvozo.billing;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * GSON helper class to retrieve a HashMap of strings
 *
 */
@SuppressWarnings("serial")
final class HashMapTypeToken extends TypeToken<HashMap<String, String>> {}
