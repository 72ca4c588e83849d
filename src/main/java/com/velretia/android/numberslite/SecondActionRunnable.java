package com.velretia.android.numberslite;

import android.util.Log;

final class SecondActionRunnable implements Runnable {
	
	final ActiviteJeu activity;
	SecondActionRunnable(final ActiviteJeu activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		// Any Throwable from findSolutionPlusMinusTwo, errors included, is logged here and never
		// propagates.
		try {
			ActiviteJeu.findSolutionPlusMinusTwo(activity);
		} catch (Throwable e) {
			Log.e("trouvesolutionplusmoinsdeux", "Erreur", e);
		}
	}
    
}
