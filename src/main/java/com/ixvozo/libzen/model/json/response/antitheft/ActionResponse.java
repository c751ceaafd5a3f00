package com.ixvozo.libzen.model.json.response.antitheft;

public class ActionResponse extends AntiTheftResponse {
	/**
	 * The only field this type adds to AntiTheftResponse; it is stored and returned unchanged.
	 */
	private String uaid;

	/**
	 * @return the uaid
	 */
	public String getUaid() {
		return uaid;
	}

	/**
	 * @param uaid
	 *            the uaid to set
	 */
	public void setUaid(String uaid) {
		this.uaid = uaid;
	}
}
