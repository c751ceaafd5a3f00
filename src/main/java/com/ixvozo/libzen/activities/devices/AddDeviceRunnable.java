/*
 * Runnable that, when run, starts the owning devices fragment's add-device flow.
 */
package com.ixvozo.libzen.activities.devices;

class AddDeviceRunnable implements Runnable {
	final DevicesFragment owner;

	AddDeviceRunnable(DevicesFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.onAddDevice();
	}
}
