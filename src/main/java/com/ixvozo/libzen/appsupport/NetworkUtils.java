package com.ixvozo.libzen.appsupport;

import android.content.Context;

import com.ixvozo.toolkit.task.ServerUrls;

/**
 * Network state checks
 */
public class NetworkUtils
{
	/**
	 * @param context
	 * @return true when the active network is connected
	 */
	public static boolean isNetworkAvailable(Context context)
	{
		return ServerUrls.isNetworkAvailable(context);
	}

	public static boolean isConnected(Context context)
	{
		return isNetworkAvailable(context);
	}
}
