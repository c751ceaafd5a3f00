/*
 * Value holder for one login attempt's outcome: whether it succeeded, its ResultCode, the
 * remember-login choice and an optional Bundle of account data.
 */
package com.ixvozo.ui.general.components;

import android.os.Bundle;

import com.ixvozo.toolkit.zen.client.ResultCode;

import java.io.Serializable;

public class LoginResult implements Serializable {
	public boolean success;
	public ResultCode status;
	public boolean rememberLogin;
	public Bundle extras;
	
	public LoginResult(boolean success, ResultCode status,
			boolean rememberLogin, Bundle extras) {
		this.success = success;
		this.status = status;
		this.rememberLogin = rememberLogin;
		this.extras = extras;
	}
	
}
