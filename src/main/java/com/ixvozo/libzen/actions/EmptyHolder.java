/*
 * Declares an empty package-private class with no members.
 */
package com.ixvozo.libzen.actions;

class EmptyHolder {
}
