package com.velretia.android.numberslite;

/**
 * A row of the statistiquemodetrois table (hard level): its id, the games played and won, and the
 * duration setting it counts. Each value starts at zero and keeps whatever its setter stores.
 */
public final class TimerState {
	private int id;
	private int games;
	private int wins;
	private int duration;
	
	public final int getId() {
		return id;
	}
	public final void setId(final int newId) {
		id = newId;
	}
	public final int getGames() {
		return games;
	}
	public final void setGames(final int newGames) {
		games = newGames;
	}
	public final int getWins() {
		return wins;
	}
	public final void setWins(final int newWins) {
		wins = newWins;
	}
	public final int getDuration() {
		return duration;
	}
	public final void setDuration(final int newDuration) {
		duration = newDuration;
	}
}
