package com.ixvozo.toolkit.ads;

import android.content.Context;
import android.os.Message;

import com.ixvozo.toolkit.task.Task;
import com.ixvozo.toolkit.task.TaskPriority;

/**
 * The ads report (20001) that AdsBridge sends when the licence is checked. No server of the ads
 * report is named, so it is never sent.
 */
public class AdsTask extends Task {

	@Override
	public String getPath() {
		return null;
	}

	@Override
	public int getTaskType() {
		return 20001;
	}

	@Override
	public boolean shouldExecute(Context context) {
		return false;
	}

	@Override
	public boolean isEnabled(Context context) {
		return false;
	}

	@Override
	public TaskPriority createRequest() {
		return TaskPriority.REGULAR;
	}

	@Override
	public boolean initFromMessage(Context context, Message msg) {
		return true;
	}

	@Override
	public boolean onResult(Context context, Object result) {
		return true;
	}
}
