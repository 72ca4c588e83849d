package com.velretia.android.numberslite;

import android.content.DialogInterface;

final class ScoreDialogOkListener implements DialogInterface.OnClickListener {
	
	//Contexte de la classe principale
	final ActiviteJeu activity;
	/**
	 * Uses the same milestone logic as ScoreDialogClickListener. The easy, medium and hard values
	 * and the time are read fresh on each click.
	 */
	ScoreDialogOkListener(final ActiviteJeu parent) {
		activity = parent;
	}
	
	@Override
	public final void onClick(final DialogInterface dialogInterface, final int which) {
		// Initialisation des variables
		final int easy = activity.database.findMessage().getReviewMessage();
		final int medium = activity.database.findMessage().getShareMessage();
		final int hard = activity.database.findMessage().getPlusMessage();
		// Milestones: easy 10-50. Medium 60-100 with easy, 20-60 without. Hard 110-150 with both,
		// 75-115 with one, 30-70 with neither. Ranges never overlap, so at most one reward per
		// click.
		final long times = activity.database.findDivers(3).getValue();
		
		// Par defaut, on relance le jeu
		boolean toExecute = true;
		// Niveau facile
		if (easy > 0 && (times == 10L || times == 20L
				|| times == 30L || times == 40L
				|| times == 50L)) {
			// Example: easy 1, time 50 rewards easy. A time of 60 with medium 0 rewards nothing
			// and the game restarts.
			toExecute = false;
			ActiviteJeu.showReviewMessage(activity, easy);

			// Incrementation du compteur du niveau facile et sauvegarde des preferences
			activity.tutorialProgress.setReviewMessage(activity.tutorialProgress.getReviewMessage() + 1);
			// Saves after the increment, so the stored preferences include the new count.
			activity.database.updateMessage(activity.tutorialProgress.getId(), activity.tutorialProgress);
		}
		// Niveau moyen
		if (medium > 0) {
			// Niveau facile present
			if (easy > 0 && (times == 60L || times == 70L
					|| times == 80L || times == 90L
					|| times == 100L)) {
				// This medium range starts above the easy one, so easy and medium cannot both
				// match.
				toExecute = false;
				ActiviteJeu.showShareMessage(activity, medium);

				// Incrementation du compteur du niveau moyen et sauvegarde des preferences
				activity.tutorialProgress.setShareMessage(activity.tutorialProgress.getShareMessage() + 1);
				activity.database.updateMessage(activity.tutorialProgress.getId(), activity.tutorialProgress);
			}
			// Niveau facile absent
			if (easy == 0 && (times == 20L || times == 30L
					|| times == 40L || times == 50L
					|| times == 60L)) {
				// With easy absent, medium moves down to 20-60.
				toExecute = false;
				ActiviteJeu.showShareMessage(activity, medium);

				// Incrementation du compteur du niveau moyen et sauvegarde des preferences
				activity.tutorialProgress.setShareMessage(activity.tutorialProgress.getShareMessage() + 1);
				activity.database.updateMessage(activity.tutorialProgress.getId(), activity.tutorialProgress);
			}
		}
		
		// Niveau difficile
		if (hard > 0) {
			// Niveaux facile et moyen presents
			if (easy > 0 && medium > 0 && (times == 110L || times == 120L || times == 130L	
					|| times == 140L || times == 150L)) {
				// With easy and medium both present, hard starts at 110.
				toExecute = false;
				ActiviteJeu.showPlusMessage(activity, hard);

				// Incrementation du compteur du niveau difficile et sauvegarde des preferences
				activity.tutorialProgress.setPlusMessage(activity.tutorialProgress.getPlusMessage() + 1);
				activity.database.updateMessage(activity.tutorialProgress.getId(), activity.tutorialProgress);
			}

			// Niveau facile present, niveau moyen absent
			if (easy > 0 && medium == 0 && (times == 75L || times == 85L	
					|| times == 95L || times == 105L || times == 115L)) {
				// With only easy present, hard uses 75-115 in steps of 10.
				toExecute = false;
				ActiviteJeu.showPlusMessage(activity, hard);

				// Incrementation du compteur du niveau difficile et sauvegarde des preferences
				activity.tutorialProgress.setPlusMessage(activity.tutorialProgress.getPlusMessage() + 1);
				activity.database.updateMessage(activity.tutorialProgress.getId(), activity.tutorialProgress);
			}

			// Niveau facile absent, niveau moyen present
			if (easy == 0 && medium > 0 && (times == 75L || times == 85L	
					|| times == 95L || times == 105L || times == 115L)) {
				// With only medium present, hard uses the same 75-115 range.
				toExecute = false;
				ActiviteJeu.showPlusMessage(activity, hard);

				// Incrementation du compteur du niveau difficile et sauvegarde des preferences
				activity.tutorialProgress.setPlusMessage(activity.tutorialProgress.getPlusMessage() + 1);
				activity.database.updateMessage(activity.tutorialProgress.getId(), activity.tutorialProgress);
			}

			// Niveaux facile et moyen absents
			if (easy == 0 && medium == 0 && (times == 30L || times == 40L 	
					|| times == 50L || times == 60L || times == 70L)) {
				// With neither easy nor medium, hard uses 30-70.
				toExecute = false;
				ActiviteJeu.showPlusMessage(activity, hard);

				// Incrementation du compteur du niveau difficile et sauvegarde des preferences
				activity.tutorialProgress.setPlusMessage(activity.tutorialProgress.getPlusMessage() + 1);
				activity.database.updateMessage(activity.tutorialProgress.getId(), activity.tutorialProgress);
			}
		}
		
		// The game restarts only when no reward matched. started is set to 2 before startTask is
		// posted.
		if (toExecute) {
			// On relance le jeu
			activity.started = 2;
			activity.handler.post(activity.startTask);
		}
	}
}
