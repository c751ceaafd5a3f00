/*
 * Abstract source of a name, description, version and permissions, each read with a Context;
 * ZenFeature only stores and returns it.
 */
package com.ixvozo.toolkit.zen;

import android.content.Context;

public abstract class ZenInfoProvider {

	
	public ZenInfoProvider() {
		super();
	}
	
	public abstract String getName(Context context);
	public abstract String getDescription(Context context);
	public abstract int getVersion(Context context);
	public abstract String[] getPermissions(Context context);
	
}
