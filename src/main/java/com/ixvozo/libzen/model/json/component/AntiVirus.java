/*
 * Empty type with no fields or methods.
 */
package com.ixvozo.libzen.model.json.component;

public class AntiVirus {
}
