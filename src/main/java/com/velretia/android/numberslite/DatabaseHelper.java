package com.velretia.android.numberslite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the database at schema version 11. A fresh install runs every upgrade step in onCreate, so
 * new and upgraded databases go through the same five steps.
 */
final class DatabaseHelper extends SQLiteOpenHelper {
	
	//Base de donnees parente
	final NumbersDatabase owner;

    public DatabaseHelper(final NumbersDatabase databaseOwner, final Context context, final String name) {
    	// Raising 11 makes SQLiteOpenHelper call onUpgrade with the stored version as oldVersion.
    	// A null factory gives the default cursors.
    	super(context, name, null, 11);
    	
        owner = databaseOwner;
    }

    @Override
    public final void onCreate(final SQLiteDatabase database) {
    	// Creation des deux tables principales
    	database.execSQL("CREATE TABLE statistique (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL " + 
				", statistique_parties INTEGER" +
				", statistique_gagnees INTEGER" +
				", statistique_temps INTEGER" +
				");");
		
		database.execSQL("CREATE TABLE preference (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL " + 
				", preference_duree INTEGER" +
				", preference_vibration INTEGER" +
				", preference_premierlancement INTEGER " +
				", preference_une INTEGER " +
				", preference_deux INTEGER " +
				", preference_trois INTEGER" +
				");");
		
		// Insertion des donnees de base dans la table statistique
		database.execSQL("INSERT INTO statistique (statistique_parties,statistique_gagnees,statistique_temps ) VALUES (0,0,1);");
		// Seeds three statistique rows with statistique_temps 1, 2 and 3, each starting at zero
		// games and zero wins.
		database.execSQL("INSERT INTO statistique (statistique_parties,statistique_gagnees,statistique_temps ) VALUES (0,0,2);");
		database.execSQL("INSERT INTO statistique (statistique_parties,statistique_gagnees,statistique_temps ) VALUES (0,0,3);");
		
		// Insertion des donnees de base dans la table preference
		database.execSQL("INSERT INTO preference (preference_duree,preference_vibration,preference_premierlancement,preference_une,preference_deux,preference_trois ) VALUES " +
				"(3,1,0,1,1,1);");
		
		// Application de toutes les etapes de mise a jour
		NumbersDatabase.createMessageTable(database);
		// The steps run strictly in order 1 to 5, the same order every onUpgrade branch keeps.
		NumbersDatabase.createModeDeuxAndAstuceTables(database);
		NumbersDatabase.createModeTroisTable(database);
		NumbersDatabase.createStatistiqueGagneTable(database);
		NumbersDatabase.createDiversTable(database);
    }
    
    /**
     * The branches cover disjoint old versions, so at most one runs. Each replays only its tail of
     * steps. An oldVersion below 1 or above 10 matches nothing and changes nothing. For version 1
     * the message update follows createMessageTable, so message must exist by then.
     */
    @Override
    public final void onUpgrade(final SQLiteDatabase database, final int oldVersion, final int newVersion) {
    	// Passage de la version 1 a la version actuelle
    	if (oldVersion == 1) {
    		NumbersDatabase.createMessageTable(database);
    		database.execSQL("UPDATE message SET message_deux = 1  WHERE _id  = 1;");
    		NumbersDatabase.createModeDeuxAndAstuceTables(database);
    		NumbersDatabase.createModeTroisTable(database);
    		NumbersDatabase.createStatistiqueGagneTable(database);
    		NumbersDatabase.createDiversTable(database);
    	} 
    	// Passage de l'une des versions 2 a 5 a la version actuelle
    	if (oldVersion >= 2 && oldVersion <= 5) {
    		database.execSQL("UPDATE message SET message_deux = 1  WHERE _id  = 1;");
    		NumbersDatabase.createModeDeuxAndAstuceTables(database);
    		NumbersDatabase.createModeTroisTable(database);
    		NumbersDatabase.createStatistiqueGagneTable(database);
    		NumbersDatabase.createDiversTable(database);
    	} 
    	// Passage de la version 6 a la version actuelle
    	if (oldVersion == 6) {
    		// Version 6 skips createModeDeuxAndAstuceTables and starts at step 3.
    		database.execSQL("UPDATE message SET message_deux = 1  WHERE _id  = 1;");
    		NumbersDatabase.createModeTroisTable(database);
    		NumbersDatabase.createStatistiqueGagneTable(database);
    		NumbersDatabase.createDiversTable(database);
    	} 
    	// Passage de la version 7 a la version actuelle
    	if (oldVersion == 7) {
    		database.execSQL("UPDATE message SET message_deux = 1  WHERE _id  = 1;");
    		NumbersDatabase.createStatistiqueGagneTable(database);
    		NumbersDatabase.createDiversTable(database);
    	} 
    	// Passage de la version 8 a la version actuelle
    	if (oldVersion == 8) {
    		database.execSQL("UPDATE message SET message_deux = 1  WHERE _id  = 1;");
    		// Versions 8, 9 and 10 all run the same message update followed by createDiversTable.
    		NumbersDatabase.createDiversTable(database);
    	} 
    	// Passage de la version 9 a la version actuelle
    	if (oldVersion == 9) {
    		database.execSQL("UPDATE message SET message_deux = 1  WHERE _id  = 1;");
    		NumbersDatabase.createDiversTable(database);
    	}
    	// Passage de la version 10 a la version actuelle
    	if (oldVersion == 10) {
    		database.execSQL("UPDATE message SET message_deux = 1  WHERE _id  = 1;");
    		NumbersDatabase.createDiversTable(database);
    	}
    }
}
