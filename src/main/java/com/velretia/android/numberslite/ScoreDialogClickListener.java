package com.velretia.android.numberslite;

import android.content.DialogInterface;

/**
 * Checks the stored time against fixed milestones. A reward is granted only when time equals a
 * milestone exactly; otherwise the game restarts.
 */
final class ScoreDialogClickListener implements DialogInterface.OnClickListener {
	
	//Contexte de la classe principale
	final ActiviteJeu activity;
	ScoreDialogClickListener(final ActiviteJeu parent) {
		activity = parent;
	}
	
	@Override
	public final void onClick(final DialogInterface dialogInterface, final int which) {
		// Initialisation des variables
		final int easy = activity.database.findMessage().getReviewMessage();
		final int medium = activity.database.findMessage().getShareMessage();
		final int hard = activity.database.findMessage().getPlusMessage();
		// Milestone table: easy uses 10-50. Medium uses 60-100 with easy and 20-60 without. Hard
		// uses 110-150 with both, 75-115 (step 10) with one, and 30-70 with neither. The sets
		// never overlap for one combination, so a click grants at most one reward.
		final long times = activity.database.findDivers(3).getValue();
		
		// Par defaut, on relance le jeu
		boolean toExecute = true;
		// Niveau facile
		if (easy > 0 && (times == 10L || times == 20L
				|| times == 30L || times == 40L
				|| times == 50L)) {
			// Example: easy 2, medium 0, time 30 gives the easy reward and no restart. A time of
			// 35 matches nothing and the game restarts.
			toExecute = false;
			// Niveau facile
			ActiviteJeu.showReviewMessage(activity, easy);

			// Incrementation du compteur du niveau facile et sauvegarde des preferences
			activity.tutorialProgress.setReviewMessage(activity.tutorialProgress.getReviewMessage() + 1);
			// Saves only after the increment, so the stored preferences include the new count.
			activity.database.updateMessage(activity.tutorialProgress.getId(), activity.tutorialProgress);
		}
		// Niveau moyen
		if (medium > 0) {
			// Niveau facile present
			if (easy > 0 && (times == 60L || times == 70L
					|| times == 80L || times == 90L
					|| times == 100L)) {
				// Medium with easy present uses 60-100, after the easy range, so the two never
				// fire together.
				toExecute = false;
				// Niveau moyen
				ActiviteJeu.showShareMessage(activity, medium);

				// Incrementation du compteur du niveau moyen et sauvegarde des preferences
				activity.tutorialProgress.setShareMessage(activity.tutorialProgress.getShareMessage() + 1);
				activity.database.updateMessage(activity.tutorialProgress.getId(), activity.tutorialProgress);
			}
			// Niveau facile absent
			if (easy == 0 && (times == 20L || times == 30L
					|| times == 40L || times == 50L
					|| times == 60L)) {
				// Without easy, medium shifts down to 20-60.
				toExecute = false;
				// Niveau moyen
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
				// With both easy and medium present, hard starts at 110.
				toExecute = false;
				// Niveau difficile
				ActiviteJeu.showPlusMessage(activity, hard);

				// Incrementation du compteur du niveau difficile et sauvegarde des preferences
				activity.tutorialProgress.setPlusMessage(activity.tutorialProgress.getPlusMessage() + 1);
				activity.database.updateMessage(activity.tutorialProgress.getId(), activity.tutorialProgress);
			}

			// Niveau facile present, niveau moyen absent
			if (easy > 0 && medium == 0 && (times == 75L || times == 85L	
					|| times == 95L || times == 105L || times == 115L)) {
				// With exactly one of easy or medium present, hard uses the 75-115 odd-tens range.
				toExecute = false;
				// Niveau difficile
				ActiviteJeu.showPlusMessage(activity, hard);

				// Incrementation du compteur du niveau difficile et sauvegarde des preferences
				activity.tutorialProgress.setPlusMessage(activity.tutorialProgress.getPlusMessage() + 1);
				activity.database.updateMessage(activity.tutorialProgress.getId(), activity.tutorialProgress);
			}

			// Niveau facile absent, niveau moyen present
			if (easy == 0 && medium > 0 && (times == 75L || times == 85L	
					|| times == 95L || times == 105L || times == 115L)) {
				// Same 75-115 range as the easy-only case above.
				toExecute = false;
				// Niveau difficile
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
				// Niveau difficile
				ActiviteJeu.showPlusMessage(activity, hard);

				// Incrementation du compteur du niveau difficile et sauvegarde des preferences
				activity.tutorialProgress.setPlusMessage(activity.tutorialProgress.getPlusMessage() + 1);
				activity.database.updateMessage(activity.tutorialProgress.getId(), activity.tutorialProgress);
			}
		}
		// The game restarts only if no milestone matched. started is set to 2 before startTask is
		// posted.
		if (toExecute) {
			// On relance le jeu
			activity.started = 2;
			activity.handler.post(activity.startTask);
		}
	}
}
