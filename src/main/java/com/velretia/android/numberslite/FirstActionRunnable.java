package com.velretia.android.numberslite;

final class FirstActionRunnable implements Runnable {
	
	final ActiviteJeu activity;
	FirstActionRunnable(final ActiviteJeu activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		// Any Throwable from runFirstAction, errors included, is swallowed here and never
		// propagates.
		try {
			activity.runFirstAction();
		} catch (Throwable e) {
			/* Erreur ignoree */
		}
	}
    
}
