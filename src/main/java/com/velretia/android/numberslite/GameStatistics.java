package com.velretia.android.numberslite;

/**
 * A row of the divers table: its id, its number and its long value. No setter checks its value.
 */
public final class GameStatistics {
	private int id; 
	private int number;
	private long value;
	
	public final int getId() {
		return id;
	}
	public final void setId(final int newId) {
		id = newId;
	}
	public final int getNumber() {
		return number;
	}
	public final void setNumber(final int newNumber) {
		number = newNumber;
	}
	public final long getValue() {
		return value;
	}
	public final void setValue(final long newValue) {
		value = newValue;
	}
}
