/*
 * Base for this package's task actions. It is disabled by default, ignores results, asks for ASAP
 * priority and has no path, and it keeps the Bundle from an incoming message in extras for
 * subclasses.
 */
package com.ixvozo.toolkit.zen;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.ixvozo.toolkit.task.Task;
import com.ixvozo.toolkit.task.TaskPriority;

public abstract class BaseZenAction extends Task {

	
	protected Bundle extras;
	
	public BaseZenAction() {
		super();
	}
	
	@Override
	public boolean isEnabled(Context context) {
		return false;
	}
	
	@Override
	public boolean onResult(Context context, Object result) {
		return false;
	}
	
	@Override
	public TaskPriority createRequest() {
		return TaskPriority.ASAP;
	}
	
	

	@Override
	public String getPath() {
		return null;
	}
	
	@Override
	public boolean initFromMessage(Context context, Message msg) {
		// Any other obj, including null, leaves extras as it was, yet initialization still reports
		// success.
		if (msg.obj instanceof Bundle) {
			extras = (Bundle) msg.obj;
		}
		return true;
	}
	
}
