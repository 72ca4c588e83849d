package com.velretia.android.numberslite;

/**
 * The row of the message table: its id, the rules message flag, the review, share and more-games
 * message counters, then six more columns. Each starts at zero, and every setter stores its value
 * as given, including negatives, with no range check and no link between fields.
 */
public final class LevelCounters {
	private int id;
	private int rulesMessage;
	private int reviewMessage;
	private int shareMessage;
	private int plusMessage;
	private int sixth;
	private int seventh;
	private int eighth;
	private int ninth;
	private int tenth;
	private int eleventh;
	
	public final int getId() {
		return id;
	}
	public final void setId(final int newId) {
		id = newId;
	}
	public final int getRulesMessage() {
		return rulesMessage;
	}
	public final void setRulesMessage(final int newRulesMessage) {
		rulesMessage = newRulesMessage;
	}
	public final int getReviewMessage() {
		return reviewMessage;
	}
	public final void setReviewMessage(final int newReviewMessage) {
		reviewMessage = newReviewMessage;
	}
	public final int getShareMessage() {
		return shareMessage;
	}
	public final void setShareMessage(final int newShareMessage) {
		shareMessage = newShareMessage;
	}
	public final int getPlusMessage() {
		return plusMessage;
	}
	public final void setPlusMessage(final int newPlusMessage) {
		plusMessage = newPlusMessage;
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
