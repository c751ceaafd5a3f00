/*
 * Holds an auth token, a user id and account data; toString prints only the token and id.
 */
package com.ixvozo.zen.model.json;

public class UserAuth
{
	public String token;
	public String id;
	public AccountData account;

	public String toString()
	{
		return "token = " + token + "; id = " + id;
	}

	public static class AccountData
	{
		public String id;
		public String hash;
	}
}
