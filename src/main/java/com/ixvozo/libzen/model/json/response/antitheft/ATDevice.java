package com.ixvozo.libzen.model.json.response.antitheft;

import com.ixvozo.libzen.model.json.response.antitheft.GetLocationResponse.Location;

/**
 * Plain device record used in anti-theft responses. Fields stay null or false until set, and
 * nothing is validated.
 */
public class ATDevice {
	private String apiVersion;
	private boolean tablet;
	/**
	 * Uses the Location type nested in GetLocationResponse.
	 */
	private Location location;
	private String email;
	private String deviceType;
	private String lostMsg;
	private String operator;
	/**
	 * GetDevicesResponse.isDeviceOnGAE calls equals on this value, so it must be non-null for
	 * every listed device.
	 */
	private String deviceSN;
	private String version;
	/**
	 * The getter is named isHasC2DM.
	 */
	private boolean hasC2DM;
	/**
	 * Exposed as isLocked()/setLocked(), not through an isIsLocked-style name.
	 */
	private boolean isLocked;

	public String getApiVersion() {
		return apiVersion;
	}

	/**
	 * @param apiVersion
	 *            the apiVersion to set
	 */
	public void setApiVersion(String apiVersion) {
		this.apiVersion = apiVersion;
	}

	/**
	 * @return the tablet
	 */
	public boolean isTablet() {
		return tablet;
	}

	/**
	 * @param tablet
	 *            the tablet to set
	 */
	public void setTablet(boolean tablet) {
		this.tablet = tablet;
	}

	/**
	 * @return the location
	 */
	public Location getLocation() {
		return location;
	}

	/**
	 * @param location
	 *            the location to set
	 */
	public void setLocation(Location location) {
		this.location = location;
	}

	/**
	 * @return the email
	 */
	public String getEmail() {
		return email;
	}

	/**
	 * @param email
	 *            the email to set
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * @return the deviceType
	 */
	public String getDeviceType() {
		return deviceType;
	}

	/**
	 * @param deviceType
	 *            the deviceType to set
	 */
	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	/**
	 * @return the lostMsg
	 */
	public String getLostMsg() {
		return lostMsg;
	}

	/**
	 * @param lostMsg
	 *            the lostMsg to set
	 */
	public void setLostMsg(String lostMsg) {
		this.lostMsg = lostMsg;
	}

	/**
	 * @return the operator
	 */
	public String getOperator() {
		return operator;
	}

	/**
	 * @param operator
	 *            the operator to set
	 */
	public void setOperator(String operator) {
		this.operator = operator;
	}

	/**
	 * @return the deviceSN
	 */
	public String getDeviceSN() {
		return deviceSN;
	}

	/**
	 * @param deviceSN
	 *            the deviceSN to set
	 */
	public void setDeviceSN(String deviceSN) {
		this.deviceSN = deviceSN;
	}

	/**
	 * @return the version
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * @param version
	 *            the version to set
	 */
	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * @return the hasC2DM
	 */
	public boolean isHasC2DM() {
		return hasC2DM;
	}

	/**
	 * @param hasC2DM
	 *            the hasC2DM to set
	 */
	public void setHasC2DM(boolean hasC2DM) {
		this.hasC2DM = hasC2DM;
	}
	
	public boolean isLocked() {
		return isLocked;
	}
	
	public void setLocked(boolean isLocked) {
		this.isLocked = isLocked;
	}
}
