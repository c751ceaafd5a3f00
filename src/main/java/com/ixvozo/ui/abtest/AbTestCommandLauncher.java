package com.ixvozo.ui.abtest;

import android.content.Context;

import com.ixvozo.toolkit.logging.Logger;

import java.util.List;

/**
 * This class purpose is to launch commands according to specific conditions.
 * 
 * Initiated as a singleton class.
 */

public enum AbTestCommandLauncher {
	/**
	 * The single enum constant is the shared instance, created once when the class loads; the
	 * launcher keeps no state of its own.
	 */
	INSTANCE;

	/**
	 * Activate specific action. This is performed only if the activity is eligible, according to the command conditions.
	 * 
	 * @param command
	 *            is the test to perform
	 * @return true if condition was eligible and the action was performed
	 */
	public boolean launchCommand(Context context, AbTestCommand command) {
		// Stays false unless the command was both eligible and executed.
		boolean result = false;
		// validate input
		if (context == null || command == null) {
			Logger.error("ABTests, launchCommand called with null params");
			return false;
		}
		// validate if eligible, run it
		if (command.isEligible(context)) {
			// execute runs only after isEligible has returned true for the same context.
			command.execute(context);
			result = true;

			Logger.debug("ABTestCommandsLauncher:", "Command: "+command.getClass().getName()+" was executed");
		}
		// return
		return result;
	}

	/**
	 * Activate all the actions inside the group command. Each command will only be performed if the conditions are
	 * correct.
	 * 
	 * @param commands
	 *            contains the tests to perform
	 * 
	 */
	public void launchCommands(Context context, AbTestCommandGroup commands) {
		// validate input
		if (context == null || commands == null || commands.getCommands() == null) {
			Logger.error("ABTests, launchCommands called with null context");
			return;
		}
		// extract commands
		List<AbTestCommand> commandList = commands.getCommands();

		// launch each command
		for (AbTestCommand command : commandList) {
			// Each command is checked on its own and its result is ignored, so an ineligible or
			// null command never stops the ones after it.
			launchCommand(context, command);
		}

	}
}
