/*
 * Moves a Gauge's currentAngle 6 per run toward targetAngle, in the direction given by increasing.
 * Until it reaches the target it reposts gauge.animator on the shared handler after animDuration,
 * and each step calls postInvalidate.
 */
package com.ixvozo.ui.general.customviews;

class GaugeAnimationRunnable implements Runnable {

	final Gauge gauge;

	GaugeAnimationRunnable(Gauge gauge) {
		this.gauge = gauge;
	}

	@Override
	public void run() {
		if (gauge.currentAngle != gauge.targetAngle) {
			if (gauge.increasing) {
				gauge.currentAngle = gauge.currentAngle + 6;
				if (gauge.currentAngle < gauge.targetAngle) {
					Gauge.handler.postDelayed(gauge.animator, gauge.animDuration);
				} else {
					// Snaps past the target back onto it: current 100, target 103 gives 106, then
					// 103.
					gauge.currentAngle = gauge.targetAngle;
				}
			} else {
				gauge.currentAngle = gauge.currentAngle - 6;
				if (gauge.currentAngle > gauge.targetAngle) {
					Gauge.handler.postDelayed(gauge.animator, gauge.animDuration);
				} else {
					gauge.currentAngle = gauge.targetAngle;
				}
			}
			gauge.postInvalidate();
		}
	}
}
