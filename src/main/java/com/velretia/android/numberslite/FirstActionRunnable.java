package com.velretia.android.numberslite;

import android.util.Log;

final class FirstActionRunnable implements Runnable {
	
	final ActiviteJeu activity;
	FirstActionRunnable(final ActiviteJeu activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		// Any Throwable from findSolutionPlusMinusOne, errors included, is logged here and never
		// propagates.
		try {
			ActiviteJeu.findSolutionPlusMinusOne(activity);
		} catch (Throwable e) {
			Log.e("trouvesolutionplusmoinsun", "Erreur", e);
		}
	}
    
}
