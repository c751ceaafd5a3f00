/*
 * Runs tasks on the Looper given to the constructor. registerTasks creates each class once to
 * learn its type and maps that type to the class. handleMessage builds a fresh task for msg.what,
 * gives it the license, lets it read the message and runs it. runTask needs a uid, a request and a
 * network before it either executes the task's path or reports its code through
 * DeviceInfoCollector. Most failures reach the task as onResult with null.
 */
package com.ixvozo.toolkit.task;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ixvozo.toolkit.license.LicenseInfo;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.uid.UidProvider;

public class TaskHandler extends Handler {
	private Context context = null;
	/**
	 * A new instance is created per message, so tasks share no field state between runs.
	 */
	private Map<Integer, Class<? extends Task>> taskClasses = null;
	private int productId = -1;
	private LicenseInfo license = null;
	
	public void setLicense(LicenseInfo license) {
		this.license = license;
	}
	
	public TaskHandler(Context context, LicenseInfo license, int productId, Looper looper) {
		super(looper);
		this.context = context;
		this.license = license;
		this.productId = productId;
		taskClasses = new HashMap<Integer, Class<? extends Task>>();
	}
	
	/**
	 * Each class needs a public no-argument constructor. A class that fails to instantiate is
	 * logged and skipped.
	 */
	public void registerTasks(List<Class<? extends Task>> taskClasses) {
		for (Class<? extends Task> taskClass : taskClasses) {
			try {
				Task ingredient = taskClass.newInstance();
				this.taskClasses.put(ingredient.getTaskType(), taskClass);
			} catch (Exception e) {
				Logger.logException(e);
			}
		}
	}
	
	@Override
	public void handleMessage(Message msg) {
		try {
			int taskType = msg.what;
			// An unregistered msg.what makes get return null, and the resulting exception is
			// logged with no callback to any task. The result of initFromMessage is not checked,
			// so the task runs either way.
			Task task = this.taskClasses.get(taskType).newInstance();
			task.setLicense(license);
			task.initFromMessage(context, msg);
			runTask(task);
		} catch (Exception e) {
			Logger.logException(e);
		}
	}
	
	private void runTask(Task task) {
		
		Object resultData = null;
		ServerRequest request = null;

		
		
		// acquire uid
		String uid = UidProvider.getUid(context);
		if (uid == null) {
			Logger.log("no id");
			task.onResult(context, resultData);
			return;
		}
		
		// create request
		try {
			// A new ServerConfig per run rechecks the AWS policy each time.
			ServerConfig myConf = new ServerConfig(context);
			request = myConf.createRequest(license, productId, uid);
		} catch (URISyntaxException e) {
			Logger.logException(e);
		} catch (Exception e) {
			Logger.logException(e);
		}finally {
			// Both catch branches leave request null, and this finally then reports a null result
			// and returns.
			if (request == null) {
				task.onResult(context, resultData);
				return;
			}
		}
		
			
		// Without a network, the task gets a null result before anything is sent.
		if (!ServerUrls.isNetworkAvailable(context)) {
			task.onResult(context, resultData);
			return;
		}					
		else if (task.getCode() != -1) {
			sendTaskResult(task, uid);
		}
		else {
			// If shouldExecute is false or getPath is null, the task gets no callback at all.
			if (task.shouldExecute(context)) {
				try {
					if (task.getPath() != null) {
						// Anonymous tasks send "anon" in place of the uid.
						resultData = request.execute(context, task.getAction(), task.getPath(), task.args, task.params, task.isAnonymous() ? "anon" : uid, task.cacheFile);
						if (resultData != null) {
							task.onResult(context, resultData);
						} else {
							task.onResult(context, null);
						}
					}
				} catch (Exception e) {
					task.onResult(context, null);
				}
			}
		}
	}
	
	/**
	 * The report has three parts. requests holds the task code, params copies each top-level
	 * payload key, and data holds resultData under the code as a string; for example, code 7 gives
	 * {"7": resultData}.
	 */
	private void sendTaskResult(Task task, String uid) {
		JSONObject params = new JSONObject();
		JSONArray requests = new JSONArray();
		JSONObject data = new JSONObject();
		boolean dataExists = task.isReady(context, new JSONArray());
		if (dataExists) {
			// prepare the request json
					
			requests.put(task.getCode());
			 
			if (task.payload != null) {
				Iterator <String> it = task.payload.keys();
				
				while (it.hasNext()) {
					String s = (String)it.next();
					try {
						params.put(s, task.payload.get(s));
					} catch (JSONException e) {
						Logger.logException(e);
						
					}
				}
			}
			
			if (task.resultData!=null){
				//data should be placed in another json object, and the code of the
				//task should be the name of the object.
				try {
					data.put(String.valueOf(task.getCode()), task.resultData);
				} catch (JSONException e) {
					Logger.logException(e);
				}
			}
		} else {
			// A task that is not ready is reset and nothing is sent.
			task.reset();
		}
		
		if (dataExists){
			
			DeviceInfoCollector deviceInfoCollector = new DeviceInfoCollector();
			
			
			int status = deviceInfoCollector.send(context, params, requests, data, uid);
			JSONObject results = deviceInfoCollector.getResults();

			try{
				int code = task.getCode();
				// Status 0 looks up the result under the code string; when it is missing, onEmpty
				// runs and then onResult gets null. Statuses 1 and 2 give null, 3 calls only
				// onEmpty, and any other status calls nothing.
				switch (status) {
				case 0:
					Object result = results.opt(String.valueOf(code));
					if (result == null) {
						task.onEmpty(context);
					}
					task.onResult(context, result);
					break;
				case 1:
				case 2:
					task.onResult(context, null);
					break;
				case 3:
					task.onEmpty(context);
					break;
				}
				
			} catch (Exception ex) {
				// If onResult itself threw, it is called again here with null.
				task.onResult(context, null);
			} finally {
				//will happen even if return was called in try block
				task.reset();
			}
		}
	}
}
