/*
 * Anti-theft response carrying a single ATDevice, exposed through its getter and setter.
 */
package com.ixvozo.libzen.model.json.response.antitheft;

public class GetDeviceInfoResponse extends AntiTheftResponse {
	private ATDevice device;

	
	public ATDevice getDevice() {
        return device;
    }

    public void setDevice(ATDevice device) {
        this.device = device;
    }

}
