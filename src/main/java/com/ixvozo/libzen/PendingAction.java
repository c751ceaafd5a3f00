package com.ixvozo.libzen;

/**
 * Possible pending actions
 */
public enum PendingAction {
    /**
     * Default value. initialize resets the pending action to this.
     */
    nothing,
    addDevice,
    login
}
