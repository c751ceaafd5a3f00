/*
 * A background action with task type 23001 sends the ReportBuilder and trigger string held in
 * extras through UaClient.sendReport. If either value is missing, the send is skipped and an error
 * is logged.
 */
package com.ixvozo.toolkit.zen.client;

import android.content.Context;

import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.zen.BaseZenAction;
import com.ixvozo.toolkit.zen.ReportBuilder;

public class ReportUpdateJob extends BaseZenAction{

	@Override
	public int getTaskType() {
		return 23001;
	}

	
	@Override
	public boolean shouldExecute(Context context)
	{
		ReportBuilder report = null;
		String trigger=null;
		if (extras != null)
		{
			report = (ReportBuilder)extras.getSerializable("extra_reporter");
			trigger = extras.getString("extra_trigger");
			
		}
		if (report!=null && trigger!=null)
		{
			ResultCode rc = UaClient.sendReport(context, report, trigger);
			if (rc == ResultCode.SUCCESS){
			}
		}
		else
		{
			Logger.error("Missing data for sending report update. cancelling update.");
		}
		// Returns true whatever the send outcome was.
		return true;
	}

}
