package com.ixvozo.libzen.model.json.response;

/**
 * Data object for the JSON response of invitation requests
 *
 */
public class InvitationRequestResponse {
	
	/**
	 * Values are kept exactly as received; nothing here checks them.
	 */
	public String id;
	
	public String token;
	
}
