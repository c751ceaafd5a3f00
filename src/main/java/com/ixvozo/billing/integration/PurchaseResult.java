/*
 * Outcomes a purchase attempt can end with: success, or one of three failure kinds.
 */
package com.ixvozo.billing.integration;

public enum PurchaseResult {
	SUCCESS, FALED_NO_COMM, FAILED_PENDING_COMM, UNKNOWN_FAILURE
}
