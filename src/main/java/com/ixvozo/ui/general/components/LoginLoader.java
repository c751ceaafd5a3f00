/*
 * Runs the account login as a support-library Loader and hands the outcome to its observer as a
 * LoginResult. On first start it builds a ZenLoginHandler from the stored credentials, wraps it in
 * a CallbackHandler for the UA product and launches LoginAction; the handler later calls
 * setResult. A result already held is delivered again on later starts, and onReset drops it, so
 * the next start logs in again.
 */
package com.ixvozo.ui.general.components;

import android.content.Context;
import android.os.Bundle;

import com.ixvozo.toolkit.login.LoginAction;
import com.ixvozo.toolkit.zen.CallbackHandler;
import com.ixvozo.toolkit.zen.client.Product;
import com.ixvozo.toolkit.zen.ReportBuilder;

/** loader which takes care of the zen login and delivers a LoginResult.
 * */
public class LoginLoader extends android.support.v4.content.Loader {
	private String loginName,password;
	private int mode;
	private boolean rememberLogin;
	private Bundle extras;
	private LoginResult result;
	private ReportBuilder zenConfig;
	private Context appContext;
	private String errorTag;
	
	/**
	 * Sends every delivery through setResult, so the reset and started checks apply; an argument
	 * that is not a LoginResult fails the cast.
	 */
	@Override
	public void deliverResult(Object data) {
		setResult((LoginResult)data);
	}
	
	public LoginLoader(Context context, String loginName, String password, int mode,
			boolean rememberLogin, Bundle extras, ReportBuilder zenConfig, String errorTag) {
		super(context);
		appContext = context.getApplicationContext();
		this.loginName = loginName;
		this.password = password;
		this.mode = mode;
		this.rememberLogin = rememberLogin;
		this.extras = extras;
		this.zenConfig = zenConfig;
		this.errorTag = errorTag;
	}

	@Override
	protected void onStartLoading() {
		if(result!=null){
			// already created LoginResult so nothing to do here.
			setResult(result);
		}
		else { 
			// no LoginResult exists. need to do the actual login.
			final ZenLoginHandler callback = new ZenLoginHandler(appContext, loginName, password, 
					zenConfig, mode, rememberLogin, extras, this, errorTag);
			final CallbackHandler request = new CallbackHandler(callback, Product.UA);
			LoginAction.launch(appContext, request, loginName, password, rememberLogin);
		}
	}
	
	@Override
	protected void onReset() {
		result = null;
		super.onReset();
	}
	
	/**
	 * Keeps the result unless the loader is reset, and passes it on only while started. A result
	 * that arrives while stopped is stored and delivered by the next onStartLoading.
	 */
	public void setResult(LoginResult result){
		if(!isReset()){
			this.result=result;
			if(isStarted()){
				super.deliverResult(result);
			}
		}
	}
	

	
}
