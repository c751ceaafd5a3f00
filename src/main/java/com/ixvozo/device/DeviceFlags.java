/*
 * Declares an empty final class with no fields or methods.
 */
package com.ixvozo.device;

public final class DeviceFlags {
}
