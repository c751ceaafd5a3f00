/*
 * Declares an empty class with no fields or methods.
 */
package com.ixvozo.libzen.catalog;

public class Spare {
}
