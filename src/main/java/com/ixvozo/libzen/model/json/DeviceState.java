package com.ixvozo.libzen.model.json;

/**
 * State of an anti-theft device as the map shows it: its name, last known position with the
 * minutes since then, and whether it is registered, locked or shouting.
 */
public class DeviceState {
	private String name;
	private double latitude;
	private double longitude;
	private int deltaMin;
	private boolean registered;
	private boolean locked;
	private boolean shouting;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public int getDeltaMin() {
		return deltaMin;
	}

	public void setDeltaMin(int deltaMin) {
		this.deltaMin = deltaMin;
	}

	public void setRegistered(boolean registered) {
		this.registered = registered;
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public void setShouting(boolean shouting) {
		this.shouting = shouting;
	}
}
