/*
 * Uses BillingStoreFactory unchanged; passed to the direct billing task.
 */
package com.ixvozo.billing.app;

import com.ixvozo.billing.BillingStoreFactory;

public class DefaultBillingSettings extends BillingStoreFactory {

}
