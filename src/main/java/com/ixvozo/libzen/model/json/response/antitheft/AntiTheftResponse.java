package com.ixvozo.libzen.model.json.response.antitheft;

/**
 * Base of the anti-theft server replies: each carries a status ("OK", "ERR_NOT_UPDATED",
 * "RESPONSE_MISSING", ...).
 */
public class AntiTheftResponse {
	private String status;

	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}
}
