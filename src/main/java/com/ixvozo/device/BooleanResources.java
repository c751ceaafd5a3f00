package com.ixvozo.device;

/**
 * Boolean resource IDs used to identify the device type.
 */
public final class BooleanResources {
	/**
	 * Hard-coded IDs must match the app's generated bool resource IDs.
	 */
	public static final int isPortrait                = 0x7f0d0003;
	public static final int largerThan600             = 0x7f0d0006;
	public static final int largerThan720             = 0x7f0d0007;
}
