package com.ixvozo.toolkit.ads;

/**
 * Work of an ads manager run off the ui thread; it stops being acted on once stopped.
 */
abstract class AdTask implements Runnable {
	final AdsManager manager;
	volatile boolean running = true;

	AdTask(AdsManager manager) {
		this.manager = manager;
	}

	void stop() {
		running = false;
	}
}
