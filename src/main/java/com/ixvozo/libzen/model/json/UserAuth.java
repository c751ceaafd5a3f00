/*
 * Authentication reply holding a token, user id and account data; toString omits the account.
 */
package com.ixvozo.libzen.model.json;

public class UserAuth {
	
	public static class AccountData {
		public String id;
		public String hash;
	}
	
	public String token;
	public String id;	
	public AccountData account;	
	
	@Override
	public String toString() {
		return "token = " + token + "; id = " + id;
	}
}
