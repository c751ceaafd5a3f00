/*
 * Empty type for the components field of ZenAdminApp.
 */
package com.ixvozo.libzen.model.json.application;

public class ZenAdminAppComponentObj {
}
