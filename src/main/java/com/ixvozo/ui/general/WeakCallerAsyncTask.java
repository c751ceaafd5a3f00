package com.ixvozo.ui.general;

import android.os.AsyncTask;

import com.ixvozo.ui.general.navigation.NavigationFragment;

import java.lang.ref.WeakReference;

/**
 * A general async task that holds a weak reference to the caller.
 * You <b>must</b> set the caller in your call, in order to avoid {@link NullPointerException}s in {@link #onPostExecute(Object)}
 */

public abstract class WeakCallerAsyncTask<Params, Progress, Result, CallerFragment extends NavigationFragment> extends AsyncTask<Params, Progress, Result> {
	/**
	 * Weak, so a running task does not keep its fragment alive. It is null before setCaller and
	 * after clearCaller, and get() may return null, so check both.
	 */
	protected WeakReference<CallerFragment> callerRef;
	
	public void clearCaller(){
		callerRef = null;
	}

	public void setCaller(CallerFragment myCaller){
		callerRef = new WeakReference<CallerFragment>(myCaller);
	}
}
