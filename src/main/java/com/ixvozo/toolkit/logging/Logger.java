/*
 * Routes all toolkit logging to android.util.Log: the many aliases collapse onto a few methods per
 * level (verbose for traces, then info, debug, warn and error), with the toolkit tag unless one is
 * passed. Trace calls name their caller from the stack, and mask and sanitize prepare values for a
 * log line.
 */
package com.ixvozo.toolkit.logging;

import android.content.Context;
import android.util.Log;

/**
 * The toolkit's one logger: every message goes to {@link android.util.Log} under the toolkit's tag.
 */
public final class Logger {

	private static final String TAG = "Toolkit";

	private Logger() {
	}

	/**
	 * Both init and clear do nothing.
	 */
	public static void init() {
	}

	public static void clear() {
	}

	/**
	 * Frame 0 is this method and 1 the Logger method that called it, so 2 is the code that called
	 * Logger. E.g. Logger.unexpected() in LicenseManager.onCommand logs
	 * "com.ixvozo.toolkit.license.LicenseManager.onCommand". This holds only while each trace
	 * method calls caller directly. A shorter stack falls back to its last frame.
	 */
	private static String caller() {
		StackTraceElement[] stack = new Throwable().getStackTrace();
		StackTraceElement element = stack.length > 2 ? stack[2] : stack[stack.length - 1];
		return element.getClassName() + "." + element.getMethodName();
	}

	public static void trace() {
		Log.v(TAG, caller());
	}

	public static void traceStart() {
		Log.v(TAG, caller() + " start");
	}

	public static void traceEnd() {
		Log.v(TAG, caller() + " end");
	}

	public static void enter() {
		Log.v(TAG, caller() + " enter");
	}

	public static void exit() {
		Log.v(TAG, caller() + " exit");
	}

	public static void unexpected() {
		Log.w(TAG, "unexpected: " + caller());
	}

	/**
	 * String.valueOf turns a null message into "null".
	 */
	public static void log(String message) {
		Log.i(TAG, String.valueOf(message));
	}

	public static void log(String tag, String message) {
		Log.i(tag, String.valueOf(message));
	}

	/** The feature-tagged log: a message of the feature with the given id. */
	public static void log(Context context, int featureId, String message) {
		// The context is not used; the feature id prefixes the message, e.g. 5000 and "x" give
		// "[5000] x".
		Log.i(TAG, "[" + featureId + "] " + message);
	}

	public static void report(Context context, int featureId, String message) {
		log(context, featureId, message);
	}

	public static void logEvent(Context context, int featureId, String message) {
		log(context, featureId, message);
	}

	public static void logWithTag(String tag, String message) {
		log(tag, message);
	}

	public static void debug(String message) {
		Log.d(TAG, String.valueOf(message));
	}

	public static void debug(String tag, String message) {
		Log.d(tag, String.valueOf(message));
	}

	public static void d(String message) {
		debug(message);
	}

	public static void info(String message) {
		Log.i(TAG, String.valueOf(message));
	}

	public static void info(String tag, String message) {
		Log.i(tag, String.valueOf(message));
	}

	public static void logInfo(String message) {
		info(message);
	}

	public static void logInfo(String tag, String message) {
		info(tag, message);
	}

	public static void warn(String message) {
		Log.w(TAG, String.valueOf(message));
	}

	public static void warn(String tag, String message) {
		Log.w(tag, String.valueOf(message));
	}

	public static void w(String message) {
		warn(message);
	}

	public static void warning(String message) {
		warn(message);
	}

	public static void logWarning(String message) {
		warn(message);
	}

	public static void error(String message) {
		Log.e(TAG, String.valueOf(message));
	}

	public static void error(String tag, String message) {
		Log.e(tag, String.valueOf(message));
	}

	/**
	 * Passes the throwable so its stack trace is logged with it.
	 */
	public static void error(Throwable throwable) {
		Log.e(TAG, String.valueOf(throwable), throwable);
	}

	public static void error(Object object) {
		Log.e(TAG, String.valueOf(object));
	}

	public static void e(String message) {
		error(message);
	}

	public static void e(Throwable throwable) {
		error(throwable);
	}

	public static void errorMessage(String message) {
		error(message);
	}

	public static void logError(String message) {
		error(message);
	}

	public static void logError(Throwable throwable) {
		error(throwable);
	}

	public static void logException(Throwable throwable) {
		error(throwable);
	}

	/** Hides all but the first and last characters of a value that should not stand whole in a log. */
	public static String mask(String value) {
		// Null and values of up to two characters come back as they are.
		if (value == null || value.length() <= 2) {
			return value;
		}
		// E.g. "secret" becomes "s****t", keeping the length.
		StringBuilder masked = new StringBuilder().append(value.charAt(0));
		for (int i = 1; i < value.length() - 1; i++) {
			masked.append('*');
		}
		return masked.append(value.charAt(value.length() - 1)).toString();
	}

	/** A value fit for one log line: never null, line breaks removed. */
	public static String sanitize(String value) {
		// Each line break becomes one space, so "a\r\nb" gives "a  b" with two spaces.
		return value == null ? "null" : value.replace('\n', ' ').replace('\r', ' ');
	}
}
