/*
 * Empty component holder for the mock application; it declares no fields.
 */
package com.ixvozo.zen.model.json.application;

public class MockApp$ComponentObj {
}
