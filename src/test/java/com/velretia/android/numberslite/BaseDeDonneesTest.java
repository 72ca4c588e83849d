/*
 * Checks that the game's SQLite file reaches version 11 with the same seeded rows by two routes: a
 * fresh install, and files built by hand in the shape of versions 1, 6 and 10. Each case opens the
 * file through NumbersDatabase.getDatabase, which creates or upgrades it, then verifierVersion11
 * counts rows with plain SQL. The upgrade test reuses the one database file for every old version,
 * so each pass deletes it first. The file is closed before the next open.
 */
package com.velretia.android.numberslite;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseDeDonneesTest {

	/**
	 * Returns column 0 of the first row. The query must return a row, because the result of
	 * moveToFirst is not checked. The cursor is closed before the value is returned.
	 */
	private static int compter(SQLiteDatabase base, String sql) {
		Cursor curseur = base.rawQuery(sql, null);
		curseur.moveToFirst();
		int n = curseur.getInt(0);
		curseur.close();
		return n;
	}

	/** Every table of version 11 with its seeded rows; the three statistics tables reach rows by duration. */
	private static void verifierVersion11(SQLiteDatabase base) {
		assertEquals(11, base.getVersion());
		for (String table : new String[] {"statistique", "statistiquemodedeux", "statistiquemodetrois"}) {
			assertEquals(table, 5, compter(base, "SELECT COUNT(*) FROM " + table));
			// Passes only if all five rows have an _id equal to their duration value. That means
			// ids 1 to 5 in duration order, whatever the old file held.
			assertEquals(table, 5, compter(base, "SELECT COUNT(*) FROM " + table + " WHERE _id = " + table + "_temps"));
		}
		assertEquals(15, compter(base, "SELECT COUNT(*) FROM statistiquegagne"));
		assertEquals(10, compter(base, "SELECT COUNT(*) FROM divers"));
		assertEquals(1, compter(base, "SELECT COUNT(*) FROM astuce"));
		// This query reads the column itself rather than a count. The upgrade test sets
		// message_deux to 0 in versions 6 and 10, so this line also shows that the upgrade writes
		// 1 there.
		assertEquals(1, compter(base, "SELECT message_deux FROM message WHERE _id = 1"));
	}

	@Test
	public void uneNouvelleInstallationCreeToutesLesTables() {
		NumbersDatabase base = new NumbersDatabase(RuntimeEnvironment.getApplication());
		verifierVersion11(base.getDatabase());
		// Row 8 of the 15; eight equals (2 − 1) × 5 + 3 if the rows run five durations per level.
		assertEquals(2, base.findStatistiqueGagne(2, 3).getSecond());
		assertEquals(8, base.findStatistiqueGagne(2, 3).getFirst());
		// A fresh file has first launch 0. Outils.dejaLance is what sets it to 1.
		assertEquals(0, base.findPreference().getFirstLaunch());
		assertEquals(1, base.findMessage().getRulesMessage());
		base.close();
	}

	/** Versions 1, 6 and 10 hold only the tables they had; opening the app brings each to 11. */
	@Test
	public void uneAncienneVersionEstMiseAJour() {
		for (int version : new int[] {1, 6, 10}) {
			// The same path NumbersDatabase opens. Its parent folder may not exist yet, so it is
			// created before SQLite writes there.
			File fichier = RuntimeEnvironment.getApplication().getDatabasePath("numberslite.db");
			fichier.getParentFile().mkdirs();
			// Without the delete, the version 11 tables left by the previous pass would still be
			// there, and the upgrade would not be exercised.
			SQLiteDatabase.deleteDatabase(fichier);
			SQLiteDatabase ancienne = SQLiteDatabase.openOrCreateDatabase(fichier, null);
			// The version 1 shape has only these two tables and three statistique rows (durations
			// 1 to 3). The upgrade must therefore add rows up to five.
			ancienne.execSQL("CREATE TABLE statistique (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, statistique_parties INTEGER, statistique_gagnees INTEGER, statistique_temps INTEGER);");
			ancienne.execSQL("CREATE TABLE preference (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, preference_duree INTEGER, preference_vibration INTEGER, preference_premierlancement INTEGER, preference_une INTEGER, preference_deux INTEGER, preference_trois INTEGER);");
			for (int temps = 1; temps <= 3; temps++) {
				ancienne.execSQL("INSERT INTO statistique (statistique_parties, statistique_gagnees, statistique_temps) VALUES (0, 0, ?);", new Object[] {temps});
			}
			ancienne.execSQL("INSERT INTO preference (preference_duree, preference_vibration, preference_premierlancement, preference_une, preference_deux, preference_trois) VALUES (3, 1, 1, 1, 1, 1);");
			// Versions 6 and up also hold the message, mode deux and astuce tables, made with the
			// app's own static creators so their columns match.
			if (version >= 6) {
				NumbersDatabase.createMessageTable(ancienne);
				ancienne.execSQL("UPDATE message SET message_deux = 0;");
				NumbersDatabase.createModeDeuxAndAstuceTables(ancienne);
			}
			if (version == 10) {
				NumbersDatabase.createModeTroisTable(ancienne);
				NumbersDatabase.createStatistiqueGagneTable(ancienne);
			}
			// The stored user version is what the next open compares with 11 to choose the upgrade
			// steps.
			ancienne.setVersion(version);
			ancienne.close();

			NumbersDatabase base = new NumbersDatabase(RuntimeEnvironment.getApplication());
			verifierVersion11(base.getDatabase());
			base.close();
		}
		// After the last pass the game runs on the upgraded file and still deals a three-digit
		// target.
		ActiviteJeu jeu = Outils.lancer();
		assertEquals(3, Outils.texte(jeu, R.id.jeu_nombreatrouver).length());
	}
}
