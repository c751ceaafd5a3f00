package com.ixvozo.ui.abtest;

import java.util.List;

/**
 * Commands launched together, each under its own conditions.
 */
public interface AbTestCommandGroup {

	List<AbTestCommand> getCommands();
}
