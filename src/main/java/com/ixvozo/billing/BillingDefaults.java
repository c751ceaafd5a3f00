/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.ixvozo.billing;

public final class BillingDefaults {
}
