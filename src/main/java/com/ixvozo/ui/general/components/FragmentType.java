/*
 * Names the three screens that DrawerActivity can show in its container.
 */
package com.ixvozo.ui.general.components;

public enum FragmentType {
    MORE_APPS,
    JOIN,
    NETWORK
}
