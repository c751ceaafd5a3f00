/*
 * Empty package-private class that declares no fields or methods.
 */
package com.ixvozo.toolkit.zen;

class ZenPlaceholder {

}
