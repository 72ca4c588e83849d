package com.velretia.android.numberslite;

/**
 * The row of the preference table, with the duree setting of the game being dealt: eight int
 * values with no validation. Every field stays zero until its setter is called, so an unset id or
 * vibration reads as 0.
 */
public final class PreferenceValues {
	private int id;
	private int vibration;
	private int storedVibration;
	private int firstLaunch;
	private int second;
	private int difficulty;
	private int fourth;
	/**
	 * The "duree" setting (1 to 5) of the game being dealt, set by newGame. It picks the
	 * statistics row of the level.
	 */
	private int mode;
	
	public final int getId() {
		return id;
	}
	public final void setId(final int newId) {
		id = newId;
	}
	public final int getVibration() {
		return vibration;
	}
	public final void setVibration(final int newVibration) {
		vibration = newVibration;
	}
	public final int getStoredVibration() {
		return storedVibration;
	}
	public final void setStoredVibration(final int newStoredVibration) {
		storedVibration = newStoredVibration;
	}
	public final int getFirstLaunch() {
		return firstLaunch;
	}
	public final void setFirstLaunch(final int newFirstLaunch) {
		firstLaunch = newFirstLaunch;
	}
	public final int getSecond() {
		return second;
	}
	public final void setSecond(final int newSecond) {
		second = newSecond;
	}
	public final int getDifficulty() {
		return difficulty;
	}
	public final void setDifficulty(final int newDifficulty) {
		difficulty = newDifficulty;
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
