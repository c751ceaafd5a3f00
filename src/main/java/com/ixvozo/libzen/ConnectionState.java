package com.ixvozo.libzen;

/**
 * Possible connection states
 */
public enum ConnectionState {
    /**
     * Starting lastState. It is returned whenever ZenSettings reports no connection.
     */
    disconnected,
    managed,
    admin
}
