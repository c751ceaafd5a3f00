/*
 * Enumerates billing periods, each with an int code and a one-letter symbol, and maps either form
 * back to its constant, returning null when nothing matches.
 */
package com.ixvozo.billing;

import java.util.Locale;

public enum BillingPeriod {
	
	ONE_TIME(0, "O"),
	MONTHLY(1, "M"),
	ANNUALLY(2, "Y"),
	PERPETUAL(3, "P"), 
	QUARTERLY(4, "Q");
	
	int code;
	String symbol;
	public int getCode() {
		return code;
	}

	public String getSymbol() {
		return symbol;
	}

	private BillingPeriod(int code, String symbol){
		this.code = code;
		this.symbol = symbol;
	}
	
	public static BillingPeriod fromCode(int code){
		BillingPeriod retval = null;

		// Linear scan over the constants; an unknown code such as 5 leaves retval null.
		for (int i=0; i<BillingPeriod.values().length; i++){
			if (BillingPeriod.values()[i].getCode() == code){
				retval = BillingPeriod.values()[i];
				break;
			}
		}

		return retval;
	}

	public static BillingPeriod fromSymbol(String symbol){
		BillingPeriod retval = null;

		if (symbol != null) {
			// Locale.US makes the upper-casing independent of the device's default locale, so "m"
			// maps to MONTHLY; null or any other string returns null.
			switch(symbol.toUpperCase(Locale.US)){
				case "O":
					return ONE_TIME;
				case "M":
					return MONTHLY;
				case "Q":
					return QUARTERLY;
				case "Y":
					return ANNUALLY;
				case "P":
					return PERPETUAL;
			}
		}

		return retval;
	}
}
