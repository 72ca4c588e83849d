package com.velretia.android.numberslite;

/**
 * Holds eleven independent int counters. Each starts at zero, and every setter stores its value as
 * given, including negatives, with no range check and no link between fields.
 */
public final class LevelCounters {
	private int first;
	private int second;
	private int third;
	private int fourth;
	private int fifth;
	private int sixth;
	private int seventh;
	private int eighth;
	private int ninth;
	private int tenth;
	private int eleventh;
	
	public final int getFirst() {
		return first;
	}
	public final void setFirst(final int newFirst) {
		first = newFirst;
	}
	public final int getSecond() {
		return second;
	}
	public final void setSecond(final int newSecond) {
		second = newSecond;
	}
	public final int getThird() {
		return third;
	}
	public final void setThird(final int newThird) {
		third = newThird;
	}
	public final int getFourth() {
		return fourth;
	}
	public final void setFourth(final int newFourth) {
		fourth = newFourth;
	}
	public final int getFifth() {
		return fifth;
	}
	public final void setFifth(final int newFifth) {
		fifth = newFifth;
	}
	public final int getSixth() {
		return sixth;
	}
	public final void setSixth(final int newSixth) {
		sixth = newSixth;
	}
	public final int getSeventh() {
		return seventh;
	}
	public final void setSeventh(final int newSeventh) {
		seventh = newSeventh;
	}
	public final int getEighth() {
		return eighth;
	}
	public final void setEighth(final int newEighth) {
		eighth = newEighth;
	}
	public final int getNinth() {
		return ninth;
	}
	public final void setNinth(final int newNinth) {
		ninth = newNinth;
	}
	public final int getTenth() {
		return tenth;
	}
	public final void setTenth(final int newTenth) {
		tenth = newTenth;
	}
	public final int getEleventh() {
		return eleventh;
	}
	public final void setEleventh(final int newEleventh) {
		eleventh = newEleventh;
	}
}
