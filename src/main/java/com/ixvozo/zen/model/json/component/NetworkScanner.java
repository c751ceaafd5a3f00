/*
 * Declares an empty class with no fields, methods or superclass.
 */
package com.ixvozo.zen.model.json.component;

public class NetworkScanner {
}
