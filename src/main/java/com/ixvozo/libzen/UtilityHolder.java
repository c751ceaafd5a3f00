/*
 * Declares no members, and being final, it cannot be extended.
 */
package com.ixvozo.libzen;

public final class UtilityHolder {
}
