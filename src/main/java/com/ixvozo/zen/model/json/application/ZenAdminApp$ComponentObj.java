/*
 * Empty component holder for the admin application; it declares no fields.
 */
package com.ixvozo.zen.model.json.application;

public class ZenAdminApp$ComponentObj {
}
