package com.ixvozo.libzen.model.json.response.antitheft;

import java.util.List;

public class GetDevicesResponse extends AntiTheftResponse {
	private String prevLogin;
	private List<ATDevice> deviceList;

	/**
	 * @return the prevLogin
	 */
	public String getPrevLogin() {
		return prevLogin;
	}

	/**
	 * @param prevLogin
	 *            the prevLogin to set
	 */
	public void setPrevLogin(String prevLogin) {
		this.prevLogin = prevLogin;
	}

	/**
	 * @return the deviceList
	 */
	public List<ATDevice> getDeviceList() {
		return deviceList;
	}

	/**
	 * @param deviceList
	 *            the deviceList to set
	 */
	public void setDeviceList(List<ATDevice> deviceList) {
		this.deviceList = deviceList;
	}

	/**
	 * Exact, case-sensitive serial match that returns true on the first hit. deviceList and every
	 * serial in it must be non-null, because both are dereferenced here.
	 */
	public boolean isDeviceOnGAE(String sn) {
		for (ATDevice curAtDevice : deviceList) {
			if (curAtDevice.getDeviceSN().equals(sn)) {
				return true;
			}
		}
		
		return false;
	}

}
