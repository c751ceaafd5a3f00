/*
 * Three constants naming subscription states, with no fields or methods.
 */
package com.ixvozo.billing;

public enum SubscriptionStatus
{
	ACTIVE,
	CANCELLED,
	REFUNDED
}
