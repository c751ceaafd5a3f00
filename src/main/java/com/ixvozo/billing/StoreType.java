/*
 * Lists the two billing stores, each with a display name, a minimum SDK level, a numeric id and a
 * one-character symbol, plus lookups by symbol or id that return null when nothing matches.
 */
package com.ixvozo.billing;

public enum StoreType {

	GOOGLE("GWallet", 8, 1, 'G'),
	FORTUMO("Fortumo", 10, 2, 'F');

	private String name;
	private int minSdkVersion;
	private int id;
	private char symbol;

	private StoreType(String _name, int _minSDK,int _id, char _symbol) {
		name = _name;
		minSdkVersion = _minSDK;
		id = _id;
		symbol = _symbol;
	}

	public static StoreType fromSymbol(char sig){
		StoreType ret = null;
		// The comparison is case-sensitive, so 'g' returns null.
		if(sig == GOOGLE.symbol) ret = GOOGLE;
		else if(sig == FORTUMO.symbol) ret = FORTUMO;
		return ret;
	}

	public static StoreType fromId(int id){
		StoreType ret = null;
		// An id other than 1 or 2, such as 0, returns null.
		if(GOOGLE.id == id) ret = GOOGLE;
		else if(FORTUMO.id == id) ret = FORTUMO;
		return ret;
	}
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	public int getMinSdkVersion() {
		return minSdkVersion;
	}

	public int getId() {
		return id;
	}

	public char getSymbol() {
		return symbol;
	}

	@Override
	public String toString() {
		// Returns the display name, such as "GWallet" for GOOGLE, not the constant name.
		return getName();
	}

}
