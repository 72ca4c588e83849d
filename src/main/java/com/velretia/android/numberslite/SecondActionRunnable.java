package com.velretia.android.numberslite;

final class SecondActionRunnable implements Runnable {
	
	final ActiviteJeu activity;
	SecondActionRunnable(final ActiviteJeu activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		// Any Throwable from findSolutionPlusMinusTwo, errors included, is swallowed here and never
		// propagates.
		try {
			ActiviteJeu.findSolutionPlusMinusTwo(activity);
		} catch (Throwable e) {
			/* Erreur ignoree */
		}
	}
    
}
