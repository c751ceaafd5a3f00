/*
 * Runs one UaClient.sendRequest call off the main thread and hands its status code and body to a
 * ResultListener as a Product.ZEN response. An optional dialog is shown in onPreExecute and
 * dismissed when the task completes or is cancelled. The dialog is held through a WeakReference,
 * so the task does not keep it from being garbage collected.
 */
package com.ixvozo.toolkit.zen.client;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;
import java.lang.ref.WeakReference;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

import com.ixvozo.toolkit.zen.ReportBuilder;

public class HttpRequestTask extends AsyncTask<Void,Void,Response> {
	
	private ResultListener listener = null;
	private Context context=null;
	private String token = null;
	private String appId = null;
	private ReportBuilder reporter = null;
	
	private WeakReference<Dialog> dialogRef = null;
	
	public HttpRequestTask(Context context, String appId, ReportBuilder reporter, ResultListener listener, String token)
	{
		this(context,null,appId,reporter,listener,token);
	}
	
	public HttpRequestTask(Context context, Dialog dialog, String appId, ReportBuilder reporter, ResultListener listener, String token)
	{
		// Stores the application context rather than the one passed in, so a long request does not
		// hold on to an Activity context.
		this.context = context.getApplicationContext();
		this.listener = listener;
		// A null dialog still gives a WeakReference whose get() returns null, so the show and
		// dismiss steps simply skip it.
		this.dialogRef = new WeakReference<Dialog>(dialog);
		this.token = token;
		this.appId = appId;
		this.reporter = reporter;
	}
	
	@Override
    protected void onPreExecute() {
        Dialog dialog = dialogRef.get();
        if (dialog != null) {
            dialog.show();
        }
    }
	
	@Override
	protected Response doInBackground(Void... reports) {
		return doRequest(reports);
	}
	
	@Override
	protected void onPostExecute(Response response) {
		deliverResult(response);
	}
	
    /**
     * When sendRequest returns null, the Response keeps its defaults of an empty body and status
     * -1.
     */
    protected Response doRequest(Void... reports) {
    	HttpResponse response = UaClient.sendRequest(this.context,reporter,appId, token);
    	Response result = new Response();
    	if (response!=null) {
    		try {
    			// If reading the entity throws, the status line is never read, so the result keeps
    			// body "" and statusCode -1.
    			result.body = EntityUtils.toString(response.getEntity(), "UTF-8");
    			result.statusCode = response.getStatusLine().getStatusCode();
    		} catch (IOException e) {
    			e.printStackTrace();
    		}
    	}
    	
        return result;
    }
    
    /**
     * Runs on the main thread and dismisses the dialog before the listener is told, even when no
     * listener is set.
     */
    protected void deliverResult(Response response) {
    	
    	dismissDialog();
    	
    	if (listener!=null){
    		listener.onResponse(Product.ZEN, response.statusCode, response.body);
    	} 
    }
    
    /**
     * A cancelled task never reaches onPostExecute, so cancellation only dismisses the dialog and
     * the listener hears nothing.
     */
    @Override
    protected void onCancelled() {
      super.onCancelled();
      dismissDialog();
    }
    
    /**
     * An IllegalArgumentException from dismiss is ignored, so cleanup does not throw out of the
     * task callbacks.
     */
    private void dismissDialog()
    {
    	Dialog dialog = dialogRef.get();
        if (dialog != null) {
        	try {
        		dialog.dismiss();
        	} catch (IllegalArgumentException ex) {
        		// never mind.
        	}
        }
    }
}
