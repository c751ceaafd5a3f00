package com.ixvozo.libzen.state;

import com.ixvozo.libzen.catalog.DeviceState2;
import com.ixvozo.libzen.catalog.DeviceType2;
import com.ixvozo.libzen.catalog.Platform2;
import com.ixvozo.libzen.model.json.Device;

import java.util.Date;

/**
 * Maintains state of a registered device
 */
public class DeviceState {

	/**
	 * A readable name for the device
	 */
	private String name;
	
	/**
	 * The type of this device
	 */
	private DeviceType2 type;
	
	/**
	 * Indicates if this device is visible in the UI or not
	 */
	private boolean visible;
	
	/**
	 * Muted devices are false by default, when true it indicates that
	 * a device is requested to be exempted from alert notifications.
	 */
	private boolean muted;
	
	/**
	 * The severity level associated with the device
	 */
	private int level;
	
	/**
	 * Current alert status associated with the device
	 */
	private Alert status;

	/**
	 * A major state managed at cloud side for a device
	 */
	private DeviceState2 cloudState;
	
	/**
	 * Unique identifier of the device
	 */
	private String id;	

	
	/**
	 * @return enabled state of the device (true if enabled)
	 */
	public boolean isEnabled() {
		// Both constructors start the device as enabled.
		return enabled;
	}
	
	/**
	 * Setting enabled state of the device
	 * @param enable the new enabled state
	 */
	public void setEnabled(boolean enable) {
		enabled = enable;
	}

	/**
	 * @return label name for the device or null if not set
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * @param label the new label for this device
	 */
	public void setLabel(String label) {
		this.label = label;
	}

	/**
	 * Enabled state of the device
	 */
	private boolean enabled;
	
	/**
	 * An user-friendly label for the device
	 */
	private String label;
	
	/**
	 * The reference device is set only through setDevice; even the constructor that takes a Device
	 * does not keep it.
	 */
	private Device device;
	
	/**
	 * Reported platform, if available.
	 */
	private Platform2 platform;
	
	
	/**
	 * Time of last seen online
	 */
	private Date lastSeen;
	
	/**
	 * Helper constructor
	 * @param id The ID of the device
	 * @param name The name of the device
	 * @param type The type of the device
	 */
	public DeviceState(String id, String name, DeviceType2 type) {
		// The device starts invisible, unmuted, at level 0, with status NOTHING, and enabled.
		// Platform, cloud state, label, last seen and the reference device stay null.
		this.name = name;
		this.type = type;
		this.visible = false;
		this.muted = false;
		this.level = 0;
		this.status = Alert.NOTHING;
		this.id = id;
		this.enabled = true;
	}
	
	/**
	 * device.shared_data and device.cloud_data must be non-null. DeviceState2.valueOf throws
	 * IllegalArgumentException when the state text matches no constant, and NullPointerException
	 * when it is null. Unlike the helper constructor, this one also sets the platform and the
	 * cloud state.
	 */
	public DeviceState(Device device) {
		this.name = device.shared_data.name;
		this.type = device.getDeviceType();
		this.visible = false;
		this.muted = false;
		this.level = 0;
		this.status = Alert.NOTHING;
		this.id = device.id;
		this.enabled = true;
		this.platform = device.getPlatform();
		this.cloudState = DeviceState2.valueOf(device.cloud_data.state);
	}

	/**
	 * Getting the name of this device
	 * @return The set name for it on call
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * Getting the type of the device
	 * @return something within the defined set
	 */
	public  DeviceType2 getType() {
		return this.type;
	}

	/**
	 * Getting the visibility of the device
	 * @return true if visible
	 */
	public boolean isVisible() {
		return visible;
	}

	/**
	 * Setting the device as visible/invisible (depending of on boolean value)
	 * @param visible New visibility status for the device (true -> is visible)
	 */
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/**
	 * Getting the device muted status
	 * @return true if device is muted, false otherwise
	 */
	public boolean isMuted() {
		return muted;
	}

	/**
	 * Setting the new muted state for the device
	 * @param muted New muted state
	 */
	public void setMuted(boolean muted) {
		this.muted = muted;
	}

	/**
	 * Setting the severity level and report status at one step
	 * @param severityLevel Severity level (set 0 for no severity)
	 * @param status Status value to set
	 */
	public void setLevelAndStatus(int severityLevel, Alert status) {
		// This is the only setter for level and status, so they always change together. Level 0
		// means no severity.
		this.level = severityLevel;
		this.status = status;
	}

	
	/**
	 * Getting the severity level for this device
	 * @return The severity level (0 by default)
	 */
	public int getLevel() {
		return this.level;
	}

	/**
	 * Getting the alert status associated with this device
	 * @return One of the values from Alert enumeration
	 */
	public Alert getStatus() {
		return this.status;
	}

	/**
	 * Getting the cloud state for this device
	 * @return The state as fetched from cloud 
	 */
	public DeviceState2 getCloudState() {
		return cloudState;
	}

	public void setCloudState(DeviceState2 cloudState) {
		this.cloudState = cloudState;
	}

	/**
	 * Gets ID of the device if available
	 * @return The currently set ID, can be null
	 */
	public String getId() {
		return this.id;
	}


	/**
	 * Gets the date of last contact (with device)
	 * @return The set last date of seen presence (when reported)
	 */
	public Date getLastSeen() {
		return this.lastSeen;
	}

	/**
	 * Sets the date of last seen for a device
	 * @param date Date (and time) when the device was last seen
	 */
	public void setLastSeen(Date date) {
		this.lastSeen = date;
	}

	/**
	 * Getting the platform currently set for this device
	 * @return The set platform, can be null
	 */
	public Platform2 getPlatform() {
		return this.platform;
	}

	
	/**
	 * Setting the platform explicitly
	 * @param platform new platform to set for this device
	 */
	public void setPlatform(Platform2 platform) {
		this.platform = platform;
	}

	/**
	 * Setting reference device
	 * 
	 * @param device reference device
	 */
	public void setDevice(Device device) {
		this.device = device;
	}
	
	/**
	 * Fetching reference device
	 * 
	 * @return reference device
	 */
	public Device getDevice() {
		return this.device;
	}
}
