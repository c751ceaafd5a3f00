package com.ixvozo.toolkit.task;

/**
 * How soon a task's request should go out.
 */
public enum TaskPriority {
	ASAP,
	REGULAR
}
