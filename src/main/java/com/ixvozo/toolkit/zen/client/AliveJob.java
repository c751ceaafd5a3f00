/*
 * A background action with task type 23003 sends an alive update labelled "ZenFeatureDaily"
 * through UaClient. It uses the ReportBuilder stored under "extra_reporter" in extras.
 */
package com.ixvozo.toolkit.zen.client;

import android.content.Context;

import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.zen.BaseZenAction;
import com.ixvozo.toolkit.zen.ReportBuilder;

public class AliveJob extends BaseZenAction{
	
	@Override
	public int getTaskType() {
		return 23003;
	}

	
	@Override
	public boolean shouldExecute(Context context)
	{
		ReportBuilder report = null;
		if (extras != null)
		{
			report = (ReportBuilder)extras.getSerializable("extra_reporter");
		}
		if (report!=null)
		{
			UaClient.sendAlive(context,"ZenFeatureDaily", report);
		}
		else
		{
			Logger.error("Missing data for sending alive update. cancelling update.");
		}
		// Returns true whether or not the update was sent; a missing reporter is only logged.
		return true;
	}
}
