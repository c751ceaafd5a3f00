/*
 * Public id and token fields for an invitation request response.
 */
package com.ixvozo.zen.model.json.response;

public class InvitationRequestResponse {

	public String id;
	public String token;
	
}
