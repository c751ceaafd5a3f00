/*
 * Holds five consecutive int id constants, 2131296256 to 2131296260, that is 0x7F090000 through
 * 0x7F090004.
 */
package com.ixvozo.libzen;

public final class StringIds {
	public static final int date_tag_days_ago = 2131296256;
	public static final int days_ago = 2131296257;
	public static final int last_device_location = 2131296258;
	public static final int out_of_date_text = 2131296259;
	public static final int upgrade_dialog_trial_extend_message = 2131296260;
}
