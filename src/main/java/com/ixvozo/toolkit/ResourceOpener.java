package com.ixvozo.toolkit;

import android.content.Context;
import android.content.res.Resources;

import java.io.InputStream;
import java.util.concurrent.Callable;

/**
 * Opens a resource when called.
 */
public final class ResourceOpener {

	private ResourceOpener() {
	}

	/** A resource of the class path; it throws Resources.NotFoundException when there is none. */
	public static Callable<InputStream> fromPath(final String path) {
		if (ResourceOpener.class.getClassLoader().getResource(path) == null) {
			throw new Resources.NotFoundException(path);
		}
		return new Callable<InputStream>() {
			@Override
			public InputStream call() {
				return ResourceOpener.class.getClassLoader().getResourceAsStream(path);
			}
		};
	}

	public static Callable<InputStream> fromRawResource(final Context context, final int id) {
		return new Callable<InputStream>() {
			@Override
			public InputStream call() {
				return context.getResources().openRawResource(id);
			}
		};
	}
}
