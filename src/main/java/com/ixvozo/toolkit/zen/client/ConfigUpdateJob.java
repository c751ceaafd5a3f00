/*
 * A background action with task type 23002 sends a config update with the app id and token read
 * from extras. It clears the pending flag in ZenSettings only when UaClient returns SUCCESS.
 */
package com.ixvozo.toolkit.zen.client;

import android.content.Context;

import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.zen.BaseZenAction;
import com.ixvozo.toolkit.zen.ZenSettings;

public class ConfigUpdateJob extends BaseZenAction {

	@Override
	public int getTaskType() {
		return 23002;
	}
	
	@Override
	public boolean shouldExecute(Context context)
	{
		String token = null;
		String appId = null;
		if (extras != null)
		{
			appId = extras.getString("extra_app_id");
			token = extras.getString("extra_gcm_token");
		}
		// Only the token is checked, so a null appId is still passed to sendConfigUpdate.
		if (token!=null)
		{
			ResultCode rc = UaClient.sendConfigUpdate(context, appId, token);
			if (rc == ResultCode.SUCCESS)
			{
				ZenSettings.setConfigUpdatePending(context, false);
			}
		}
		else
		{
			Logger.error("Missing data for sending conf update. cancelling update.");
		}
		// Returns true in every case, including failed or skipped sends.
		return true;
	}


	

	
}
