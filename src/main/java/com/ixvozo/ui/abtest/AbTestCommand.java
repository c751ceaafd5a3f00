package com.ixvozo.ui.abtest;

import android.content.Context;

/**
 * A command that runs only when its own conditions hold for the given context.
 */
public interface AbTestCommand {

	boolean isEligible(Context context);

	void execute(Context context);
}
