package com.velretia.android.numberslite;

final class SecondActionRunnable implements Runnable {
	
	final ActiviteJeu activity;
	SecondActionRunnable(final ActiviteJeu activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		// Any Throwable from runSecondAction, errors included, is swallowed here and never
		// propagates.
		try {
			activity.runSecondAction();
		} catch (Throwable e) {
			/* Erreur ignoree */
		}
	}
    
}
