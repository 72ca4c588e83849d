package com.velretia.android.numberslite;

/**
 * Holds eight int values with no validation. Every field stays zero until its setter is called, so
 * an unset duration or vibration reads as 0.
 */
public final class PreferenceValues {
	private int duration;
	private int vibration;
	private int firstLaunch;
	private int first;
	private int second;
	private int third;
	private int fourth;
	/**
	 * The "duree" setting (1 to 5) of the game being dealt, set by newGame. It picks the
	 * statistics row of the level.
	 */
	private int mode;
	
	public final int getDuration() {
		return duration;
	}
	public final void setDuration(final int newDuration) {
		duration = newDuration;
	}
	public final int getVibration() {
		return vibration;
	}
	public final void setVibration(final int newVibration) {
		vibration = newVibration;
	}
	public final int getFirstLaunch() {
		return firstLaunch;
	}
	public final void setFirstLaunch(final int newFirstLaunch) {
		firstLaunch = newFirstLaunch;
	}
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
	public final int getMode() {
		return mode;
	}
	public final void setMode(final int newMode) {
		mode = newMode;
	}
}
