/*
 * Holds eleven consecutive int id constants, 2131099648 to 2131099658 (0x7F060000 through
 * 0x7F06000A), one higher per line.
 */
package com.ixvozo.libzen;

public final class MiscResourceIds {
	public static final int additional = 2131099648;
	public static final int beep = 2131099649;
	public static final int conf = 2131099650;
	public static final int datastructure = 2131099651;
	public static final int gtm_analytics = 2131099652;
	/**
	 * Entry 5 of this run: 2131099653 is 0x7F060005.
	 */
	public static final int lickey_bta = 2131099653;
	public static final int lickey_dev = 2131099654;
	public static final int lickey_prod = 2131099655;
	public static final int lickey_staging = 2131099656;
	public static final int lickey_testing = 2131099657;
	public static final int staticdata = 2131099658;
}
