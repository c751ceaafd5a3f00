/*
 * Selects which GcmTask path handles a message and where its id goes.
 */
package com.ixvozo.libzen.task;

public enum TaskType { 
	all, device, local, deviceAdded 
}
