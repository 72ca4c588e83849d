package com.velretia.android.numberslite;

/**
 * Mutable holder with two int counters and a long time. No setter checks its value.
 */
public final class GameStatistics {
	private int games; 
	private int wins;
	private long time;
	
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
	public final long getTime() {
		return time;
	}
	public final void setTime(final long newTime) {
		time = newTime;
	}
}
