/*
 * An immutable value of one sold item; its toString gives the text Analytics logs for a
 * transaction.
 */
package com.ixvozo.toolkit.analytics;

/**
 * One item of a tracked transaction.
 */
public class TransactionItem {

	public final String sku;
	public final String name;
	public final double price;
	public final long quantity;
	public final String category;

	public TransactionItem(String sku, String name, double price, long quantity, String category) {
		this.sku = sku;
		this.name = name;
		this.price = price;
		this.quantity = quantity;
		this.category = category;
	}

	@Override
	public String toString() {
		// E.g. 1 item "sku1" named "Pro" in "upgrade" at 2.99 gives "1 x sku1 (Pro, upgrade)
		// 2.99".
		return quantity + " x " + sku + " (" + name + ", " + category + ") " + price;
	}
}
