package com.velretia.android.numberslite;

/**
 * Holds four unchecked int values. Each starts at zero and keeps whatever its setter stores.
 */
public final class DisplaySettings {
	private int first;
	private int second;
	private int third;
	private int fourth;
	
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
}
