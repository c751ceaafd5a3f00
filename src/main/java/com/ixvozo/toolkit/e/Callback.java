package com.ixvozo.toolkit.e;

/**
 * Receives a finished ReportData through deliver, one report per call.
 */
public interface Callback {

	public void deliver(ReportData report);

}
