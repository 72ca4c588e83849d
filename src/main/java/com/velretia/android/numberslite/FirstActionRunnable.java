package com.velretia.android.numberslite;

final class FirstActionRunnable implements Runnable {
	
	final ActiviteJeu activity;
	FirstActionRunnable(final ActiviteJeu activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		// Any Throwable from findSolutionPlusMinusOne, errors included, is swallowed here and never
		// propagates.
		try {
			ActiviteJeu.findSolutionPlusMinusOne(activity);
		} catch (Throwable e) {
			/* Erreur ignoree */
		}
	}
    
}
