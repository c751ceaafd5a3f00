/*
 * Runs one UaClient request with parameters that launch packs into a Bundle, then returns the
 * response to the caller's Handler through a Messenger. launch hands the Bundle to EventReporter
 * under task type 23004, the same number getTaskType returns. The base class's initFromMessage
 * then fills extras before shouldExecute reads them.
 */
package com.ixvozo.toolkit.zen;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;

import com.ixvozo.toolkit.EventReporter;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.zen.client.Response;
import com.ixvozo.toolkit.zen.client.UaClient;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

public class UaCommAction extends BaseZenAction {

	public UaCommAction() {
		super();
	}

	@Override
	public boolean isEnabled(Context context) {
		return false;
	}
	
	@Override
	public int getTaskType() {
		return 23004;
	}
	
	@Override
	public boolean shouldExecute(Context context) {
		// Null extras mean initFromMessage received no Bundle, so the action gives up but still
		// returns true.
		if (extras == null) {
			Logger.error("Missing data in createUACommClient. aborting action");
			return true;
		}
		
		HttpResponse res = UaClient.send(context, 
				extras.getString("ua_token"), 
				extras.getBoolean("register"), 
				(ReportBuilder) extras.getSerializable("reportBuilder"),
				extras.getString("trigger")
		);
		Messenger messenger= (Messenger) extras.getParcelable("messenger");
		
		// A null HttpResponse still produces a reply, carrying whatever values a new Response
		// holds.
		Response rspData = new Response();
		if (messenger != null) {
			try {
				if (res != null) { 
					rspData.statusCode = res.getStatusLine().getStatusCode();
					rspData.body = EntityUtils.toString(res.getEntity(), "UTF-8");
				}
				// The status code becomes Message.what and the body becomes obj.
				messenger.send(Message.obtain(null, rspData.statusCode, 0, 0, rspData.body));
			} catch(Exception ex) {
				Logger.error(ex);
			}
		}
		return true;
	}
	
	public static void launch(Context context, Handler handler, String ua_token, boolean isNew, ReportBuilder reason, String trigger) {
		Bundle extras = new Bundle();
		extras.putBoolean("isUI", true);
		extras.putString("ua_token", ua_token);
		extras.putBoolean("register", isNew);
		extras.putString("trigger", trigger);
		if (handler != null) extras.putParcelable("messenger", new Messenger(handler));
		if (reason != null) extras.putSerializable("reportBuilder", reason);
		EventReporter.report(
				context, 
				EventReporter.TASK_RUNNER, 
				23004, 
				extras);
	}
	
}
