/*
 * Keeps game statistics, win counters, preferences, message flags and miscellaneous numbered
 * values in a SQLite file named numberslite.db, reached through a DatabaseHelper built in the
 * constructor. getDatabase opens the writable database and stores it in theDatabase, which every
 * query, find and update method then uses, so it has to be called before any of them, and close
 * depends on it too. Each find method reads the first matching row into a plain holder object by
 * column position and returns null when no row matches, and its update partner writes the same
 * fields back in the same order. The static create methods only run SQL on the database passed to
 * them, and some insert into tables made by others, so their order matters.
 */
package com.velretia.android.numberslite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class NumbersDatabase
{
    /**
     * Built once in the constructor and never replaced; getDatabase asks it for the writable
     * database on every call.
     */
    private DatabaseHelper theHelper;
    /**
     * Null until getDatabase runs and replaced on each later call. Every accessor below and close
     * read this field, so calling any of them before getDatabase throws a NullPointerException.
     */
    private SQLiteDatabase theDatabase;

    public NumbersDatabase(Context theContext)
    {
        // Only creates the helper; no database is opened here. The helper receives this instance
        // and the file name numberslite.db.
        theHelper = new DatabaseHelper(this,theContext, "numberslite.db");
    }

    /**
     * Must be called before any query, find, update or close, because those read the stored field
     * rather than asking the helper themselves.
     */
    public final SQLiteDatabase getDatabase()
    {
        theDatabase = theHelper.getWritableDatabase();
        return theDatabase;
    }

    /**
     * Closes the database stored by the last getDatabase call. The field still points to it
     * afterwards, so getDatabase must run again before any further accessor call.
     */
    public final void close()
    {
        theDatabase.close();
    }

    /**
     * Returns an open cursor over every statistique row whose statistique_temps equals theIndex,
     * with the same four columns findStatistique reads; the caller owns the cursor and must close
     * it. The int is concatenated into the selection, so 3 gives statistique_temps = 3.
     */
    public final Cursor queryStatistique(int theIndex)
    {
        return theDatabase.query("statistique", new String[] {"_id","statistique_parties","statistique_gagnees","statistique_temps"}, "statistique_temps = " + theIndex, null, null, null, null);
    }

    /**
     * Reads the row for duration theIndex into a new DisplaySettings, or returns null when no row
     * has that duration, so callers must check for null before using the result. The cursor is
     * closed on both branches.
     */
    public final DisplaySettings findStatistique(int theIndex)
    {
        DisplaySettings theStatistics = null;
        Cursor theCursor = theDatabase.query("statistique", new String[] {"_id","statistique_parties","statistique_gagnees","statistique_temps"}, "statistique_temps = " + theIndex, null, null, null, null);
        // The count is checked before moving because on an empty cursor the getInt calls below
        // would have no row to read from.
        if (theCursor.getCount() == 0) {
            theCursor.close();
        } else {
            // Only the first matching row is read; further rows with the same statistique_temps
            // are ignored. Columns are read in projection order, so setId receives _id.
            theCursor.moveToPosition(0);
            theStatistics = new DisplaySettings();
            theStatistics.setId(theCursor.getInt(0));
            theStatistics.setGames(theCursor.getInt(1));
            theStatistics.setWins(theCursor.getInt(2));
            theStatistics.setDuration(theCursor.getInt(3));
            theCursor.close();
        }
        return theStatistics;
    }

    /**
     * theIndex is matched against _id, so callers should pass the id that findStatistique stored
     * in the object rather than the duration used to look the row up, unless the two happen to be
     * equal.
     */
    public final int updateStatistique(int theIndex, DisplaySettings theValue)
    {
        ContentValues theValues = new ContentValues();
        theValues.put("_id",theValue.getId());
        theValues.put("statistique_parties",theValue.getGames());
        theValues.put("statistique_gagnees",theValue.getWins());
        theValues.put("statistique_temps",theValue.getDuration());
        // The row is chosen by _id, not by statistique_temps as in findStatistique. The _id column
        // is itself overwritten with theValue.getId(), so an object obtained from
        // findStatistique keeps its id. Returns the number of rows changed, 0 when no row has that
        // _id.
        return theDatabase.update("statistique", theValues, "_id = " + theIndex, null);
    }

    /**
     * Mode-two counterpart of queryStatistique; the returned cursor stays open for the caller to
     * close.
     */
    public final Cursor queryStatistiqueModeDeux(int theIndex)
    {
        return theDatabase.query("statistiquemodedeux", new String[] {"_id","statistiquemodedeux_parties","statistiquemodedeux_gagnees","statistiquemodedeux_temps"}, "statistiquemodedeux_temps = " + theIndex, null, null, null, null);
    }

    /**
     * Same steps as findStatistique on statistiquemodedeux, filling a ScoreBoard; null when no row
     * has statistiquemodedeux_temps equal to theIndex.
     */
    public final ScoreBoard findStatistiqueModeDeux(int theIndex)
    {
        ScoreBoard theStatistics = null;
        Cursor theCursor = theDatabase.query("statistiquemodedeux", new String[] {"_id","statistiquemodedeux_parties","statistiquemodedeux_gagnees","statistiquemodedeux_temps"}, "statistiquemodedeux_temps = " + theIndex, null, null, null, null);
        if (theCursor.getCount() == 0) {
            theCursor.close();
        } else {
            theCursor.moveToPosition(0);
            theStatistics = new ScoreBoard();
            theStatistics.setId(theCursor.getInt(0));
            theStatistics.setGames(theCursor.getInt(1));
            theStatistics.setWins(theCursor.getInt(2));
            theStatistics.setDuration(theCursor.getInt(3));
            theCursor.close();
        }
        return theStatistics;
    }

    /**
     * When the table was seeded only by createModeDeuxAndAstuceTables, then createModeTroisTable,
     * then createStatistiqueGagneTable, durations 1 to 5 received _id 1 to 5, so here the duration
     * and the id coincide; any other insert into the table breaks that match.
     */
    public final int updateStatistiqueModeDeux(int theIndex, ScoreBoard theValue)
    {
        ContentValues theValues = new ContentValues();
        theValues.put("_id",theValue.getId());
        theValues.put("statistiquemodedeux_parties",theValue.getGames());
        theValues.put("statistiquemodedeux_gagnees",theValue.getWins());
        theValues.put("statistiquemodedeux_temps",theValue.getDuration());
        // Same rule as updateStatistique: the row is chosen by _id, and _id is rewritten from
        // theValue.getId().
        return theDatabase.update("statistiquemodedeux", theValues,"_id = " + theIndex, null);
    }

    /**
     * Mode-three counterpart of queryStatistique; the cursor stays open for the caller.
     */
    public final Cursor queryStatistiqueModeTrois(int theIndex)
    {
        return theDatabase.query("statistiquemodetrois", new String[] {"_id","statistiquemodetrois_parties","statistiquemodetrois_gagnees","statistiquemodetrois_temps"}, "statistiquemodetrois_temps = " + theIndex, null, null, null, null);
    }

    /**
     * Same steps as findStatistique on statistiquemodetrois, filling a TimerState; null when no
     * row matches the duration.
     */
    public final TimerState findStatistiqueModeTrois(int theIndex)
    {
        TimerState theStatistics = null;
        Cursor theCursor = theDatabase.query("statistiquemodetrois", new String[] {"_id","statistiquemodetrois_parties","statistiquemodetrois_gagnees","statistiquemodetrois_temps"}, "statistiquemodetrois_temps = " + theIndex, null, null, null, null);
        if (theCursor.getCount() == 0) {
            theCursor.close();
        } else {
            theCursor.moveToPosition(0);
            theStatistics = new TimerState();
            theStatistics.setId(theCursor.getInt(0));
            theStatistics.setGames(theCursor.getInt(1));
            theStatistics.setWins(theCursor.getInt(2));
            theStatistics.setDuration(theCursor.getInt(3));
            theCursor.close();
        }
        return theStatistics;
    }

    /**
     * createModeTroisTable inserts durations 1 to 4 right after creating the table, so they get
     * _id 1 to 4, and createStatistiqueGagneTable then adds duration 5, which gets _id 5 when
     * nothing else was inserted in between.
     */
    public final int updateStatistiqueModeTrois(int theIndex, TimerState theValue)
    {
        ContentValues theValues = new ContentValues();
        theValues.put("_id",theValue.getId());
        theValues.put("statistiquemodetrois_parties",theValue.getGames());
        theValues.put("statistiquemodetrois_gagnees",theValue.getWins());
        theValues.put("statistiquemodetrois_temps",theValue.getDuration());
        // Same rule as updateStatistique: the row is chosen by _id, and _id is rewritten from
        // theValue.getId().
        return theDatabase.update("statistiquemodetrois", theValues,"_id = " + theIndex, null);
    }

    /**
     * Selects the win-counter row for a mode and duration pair: mode 2 with duration 3 gives
     * statistiquegagne_mode = 2 AND statistiquegagne_duree = 3. Returns null for a pair that was
     * never seeded; createStatistiqueGagneTable seeds modes 1 to 3 with durations 1 to 5.
     */
    public final ProgressCounters findStatistiqueGagne(int theIndexMode, int theIndex)
    {
        ProgressCounters theStatistics = null;
        Cursor theCursor = theDatabase.query("statistiquegagne", new String[] {"_id","statistiquegagne_mode","statistiquegagne_duree","statistiquegagne_gagne","statistiquegagne_calcul","statistiquegagne_un","statistiquegagne_deux","statistiquegagne_trois","statistiquegagne_quatre","statistiquegagne_cinq"}, "statistiquegagne_mode = " + theIndexMode + " AND statistiquegagne_duree = " + theIndex, null, null, null, null);
        if (theCursor.getCount() == 0) {
            theCursor.close();
        } else {
            theCursor.moveToPosition(0);
            theStatistics = new ProgressCounters();
            // All ten columns go to first through tenth by position: first holds _id, second the
            // mode, third the duration, fourth statistiquegagne_gagne, fifth
            // statistiquegagne_calcul, and sixth to tenth the columns un to cinq.
            theStatistics.setFirst(theCursor.getInt(0));
            theStatistics.setSecond(theCursor.getInt(1));
            theStatistics.setThird(theCursor.getInt(2));
            theStatistics.setFourth(theCursor.getInt(3));
            theStatistics.setFifth(theCursor.getInt(4));
            theStatistics.setSixth(theCursor.getInt(5));
            theStatistics.setSeventh(theCursor.getInt(6));
            theStatistics.setEighth(theCursor.getInt(7));
            theStatistics.setNinth(theCursor.getInt(8));
            theStatistics.setTenth(theCursor.getInt(9));
            theCursor.close();
        }
        return theStatistics;
    }

    /**
     * Unlike findStatistiqueGagne, the row is chosen by _id equal to theIndexMode, not by the mode
     * and duration pair. The seeded rows were inserted mode by mode, so a pair has _id (mode - 1)
     * * 5 + duration; mode 2 with duration 3 is _id 8. Passing theValue.getFirst(), which
     * findStatistiqueGagne filled from _id, targets the row that was read.
     */
    public final int updateStatistiqueGagne(int theIndexMode, ProgressCounters theValue)
    {
        ContentValues theValues = new ContentValues();
        // Fields map back in the order findStatistiqueGagne used, so first rewrites _id, second
        // the mode and third the duration; changing second or third moves the counters to another
        // pair.
        theValues.put("_id",theValue.getFirst());
        theValues.put("statistiquegagne_mode",theValue.getSecond());
        theValues.put("statistiquegagne_duree",theValue.getThird());
        theValues.put("statistiquegagne_gagne",theValue.getFourth());
        theValues.put("statistiquegagne_calcul",theValue.getFifth());
        theValues.put("statistiquegagne_un",theValue.getSixth());
        theValues.put("statistiquegagne_deux",theValue.getSeventh());
        theValues.put("statistiquegagne_trois",theValue.getEighth());
        theValues.put("statistiquegagne_quatre",theValue.getNinth());
        theValues.put("statistiquegagne_cinq",theValue.getTenth());
        return theDatabase.update("statistiquegagne", theValues,"_id = " + theIndexMode, null);
    }

    /**
     * No selection is given, so this reads whichever row the cursor returns first. Returns null
     * only when the preference table is empty.
     */
    public final PreferenceValues findPreference()
    {
        PreferenceValues thePreference = null;
        Cursor theCursor = theDatabase.query("preference", new String[] {"_id","preference_duree","preference_vibration","preference_premierlancement","preference_une","preference_deux","preference_trois"}, null, null, null, null, null);
        if (theCursor.getCount() == 0) {
            theCursor.close();
        } else {
            theCursor.moveToPosition(0);
            thePreference = new PreferenceValues();
            // Filled by column position, not by name. The vibration setting lives in
            // preference_duree, storedVibration receives preference_vibration and difficulty
            // receives preference_deux.
            thePreference.setId(theCursor.getInt(0));
            thePreference.setVibration(theCursor.getInt(1));
            thePreference.setStoredVibration(theCursor.getInt(2));
            thePreference.setFirstLaunch(theCursor.getInt(3));
            thePreference.setSecond(theCursor.getInt(4));
            thePreference.setDifficulty(theCursor.getInt(5));
            thePreference.setFourth(theCursor.getInt(6));
            theCursor.close();
        }
        return thePreference;
    }

    /**
     * Passing the id that findPreference read as theIndex updates the same row and leaves its _id
     * unchanged; an index that matches no row changes nothing and returns 0.
     */
    public final int updatePreference(int theIndex, PreferenceValues theValue)
    {
        ContentValues theValues = new ContentValues();
        // Getters map to columns by the same positions as findPreference: id to _id,
        // vibration to preference_duree, and so on. Changing one side without the other shifts
        // every column.
        theValues.put("_id",theValue.getId());
        theValues.put("preference_duree",theValue.getVibration());
        theValues.put("preference_vibration",theValue.getStoredVibration());
        theValues.put("preference_premierlancement",theValue.getFirstLaunch());
        theValues.put("preference_une",theValue.getSecond());
        theValues.put("preference_deux",theValue.getDifficulty());
        theValues.put("preference_trois",theValue.getFourth());
        // The row is chosen by _id = theIndex, while _id is overwritten with
        // theValue.getId().
        return theDatabase.update("preference", theValues,"_id = " + theIndex, null);
    }

    /**
     * Like findPreference, there is no selection and only the first returned row is read.
     * createMessageTable inserts exactly one row with every message column set to 1, so null comes
     * back only when the table is empty.
     */
    public final LevelCounters findMessage()
    {
        LevelCounters theMessage = null;
        Cursor theCursor = theDatabase.query("message", new String[] {"_id","message_un","message_deux","message_trois","message_quatre","message_cinq","message_six","message_sept","message_huit","message_neuf","message_dix"}, null, null, null, null, null);
        if (theCursor.getCount() == 0) {
            theCursor.close();
        } else {
            theCursor.moveToPosition(0);
            theMessage = new LevelCounters();
            // Column positions 0 to 10 fill the fields in order, from id to eleventh.
            // updateMessage writes them back in the same order.
            theMessage.setId(theCursor.getInt(0));
            theMessage.setRulesMessage(theCursor.getInt(1));
            theMessage.setReviewMessage(theCursor.getInt(2));
            theMessage.setShareMessage(theCursor.getInt(3));
            theMessage.setPlusMessage(theCursor.getInt(4));
            theMessage.setSixth(theCursor.getInt(5));
            theMessage.setSeventh(theCursor.getInt(6));
            theMessage.setEighth(theCursor.getInt(7));
            theMessage.setNinth(theCursor.getInt(8));
            theMessage.setTenth(theCursor.getInt(9));
            theMessage.setEleventh(theCursor.getInt(10));
            theCursor.close();
        }
        return theMessage;
    }

    /**
     * With the table as seeded by createMessageTable, its only row has _id 1, so theIndex 1
     * targets it; any other index changes no row and returns 0.
     */
    public final int updateMessage(int theIndex, LevelCounters theValue)
    {
        ContentValues theValues = new ContentValues();
        theValues.put("_id",theValue.getId());
        theValues.put("message_un",theValue.getRulesMessage());
        theValues.put("message_deux",theValue.getReviewMessage());
        theValues.put("message_trois",theValue.getShareMessage());
        theValues.put("message_quatre",theValue.getPlusMessage());
        theValues.put("message_cinq",theValue.getSixth());
        theValues.put("message_six",theValue.getSeventh());
        theValues.put("message_sept",theValue.getEighth());
        theValues.put("message_huit",theValue.getNinth());
        theValues.put("message_neuf",theValue.getTenth());
        theValues.put("message_dix",theValue.getEleventh());
        // The row is chosen by _id = theIndex, while _id is overwritten with theValue.getId().
        return theDatabase.update("message", theValues,"_id = " + theIndex, null);
    }

    /**
     * Looks up one miscellaneous entry by its number; createDiversTable seeds numbers 1 to 10, so
     * any other number, such as 0 or 11, returns null.
     */
    public final GameStatistics findDivers(int theNumero)
    {
        GameStatistics theDivers = null;
        Cursor theCursor = theDatabase.query("divers", new String[] {"_id","divers_numero","divers_valeur"}, "divers_numero = " + theNumero, null, null, null, null);
        if (theCursor.getCount() == 0) {
            theCursor.close();
        } else {
            theCursor.moveToPosition(0);
            theDivers = new GameStatistics();
            // Fields are filled by column position: id receives _id, number receives
            // divers_numero and value receives divers_valeur. updateDivers writes them back in the
            // same order.
            theDivers.setId(theCursor.getInt(0));
            theDivers.setNumber(theCursor.getInt(1));
            // divers_valeur is read as a long because entry 1 starts as
            // System.currentTimeMillis(), a millisecond count far above the int limit of
            // 2147483647, which getInt would not return intact.
            theDivers.setValue(theCursor.getLong(2));
            theCursor.close();
        }
        return theDivers;
    }

    /**
     * theNumero picks the row, so updating entry 1 with a value whose number is also 1 keeps it
     * findable by findDivers(1), while a different number in theValue moves the entry to that
     * number.
     */
    public final int updateDivers(int theNumero, GameStatistics theValue)
    {
        ContentValues theValues = new ContentValues();
        theValues.put("_id",theValue.getId());
        theValues.put("divers_numero",theValue.getNumber());
        theValues.put("divers_valeur",theValue.getValue());
        // Unlike the other updates, the row is selected by divers_numero. _id and divers_numero
        // are also rewritten from the value's id and number.
        return theDatabase.update("divers", theValues,"divers_numero = " + theNumero, null);
    }

    // Creates the message table with its single row
    static void createMessageTable(SQLiteDatabase theSqlDatabase)
    {
        // AUTOINCREMENT on a newly created table starts _id at 1, so the single row inserted next
        // gets _id 1.
        theSqlDatabase.execSQL("CREATE TABLE message (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , message_un INTEGER, message_deux INTEGER, message_trois INTEGER, message_quatre INTEGER , message_cinq INTEGER , message_six INTEGER , message_sept INTEGER , message_huit INTEGER , message_neuf INTEGER , message_dix INTEGER);");
        // Only the ten data columns are listed and _id is left for SQLite to assign; every column
        // starts at 1.
        theSqlDatabase.execSQL("INSERT INTO message (message_un,message_deux,message_trois,message_quatre,message_cinq,message_six,message_sept,message_huit,message_neuf,message_dix ) VALUES (1,1,1,1,1,1,1,1,1,1);");
    }

    // Creates the statistiquemodedeux and astuce tables with their initial rows
    static void createModeDeuxAndAstuceTables(SQLiteDatabase theSqlDatabase)
    {
        // Three rows for durations 1, 2 and 3 follow with games and wins at 0, taking _id 1 to 3;
        // durations 4 and 5 are added later by createModeTroisTable and
        // createStatistiqueGagneTable.
        theSqlDatabase.execSQL("CREATE TABLE statistiquemodedeux (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , statistiquemodedeux_parties INTEGER, statistiquemodedeux_gagnees INTEGER, statistiquemodedeux_temps INTEGER);");
        theSqlDatabase.execSQL("INSERT INTO statistiquemodedeux (statistiquemodedeux_parties,statistiquemodedeux_gagnees,statistiquemodedeux_temps ) VALUES (0,0,1);");
        theSqlDatabase.execSQL("INSERT INTO statistiquemodedeux (statistiquemodedeux_parties,statistiquemodedeux_gagnees,statistiquemodedeux_temps ) VALUES (0,0,2);");
        theSqlDatabase.execSQL("INSERT INTO statistiquemodedeux (statistiquemodedeux_parties,statistiquemodedeux_gagnees,statistiquemodedeux_temps ) VALUES (0,0,3);");
        // This table gets ten integer columns and a single row with all of them set to 1.
        theSqlDatabase.execSQL("CREATE TABLE astuce (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , astuce_une INTEGER, astuce_deux INTEGER, astuce_trois INTEGER, astuce_quatre INTEGER , astuce_cinq INTEGER , astuce_six INTEGER , astuce_sept INTEGER , astuce_huit INTEGER , astuce_neuf INTEGER , astuce_dix INTEGER);");
        theSqlDatabase.execSQL("INSERT INTO astuce (astuce_une,astuce_deux,astuce_trois,astuce_quatre,astuce_cinq,astuce_six,astuce_sept,astuce_huit,astuce_neuf,astuce_dix ) VALUES (1,1,1,1,1,1,1,1,1,1);");
    }

    // Creates the statistiquemodetrois table and adds the rows for duration 4 to every mode
    static void createModeTroisTable(SQLiteDatabase theSqlDatabase)
    {
        // Rows for durations 1 to 4 are inserted right after creation, with games and wins at 0,
        // so they take _id 1 to 4.
        theSqlDatabase.execSQL("CREATE TABLE statistiquemodetrois (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , statistiquemodetrois_parties INTEGER, statistiquemodetrois_gagnees INTEGER, statistiquemodetrois_temps INTEGER);");
        theSqlDatabase.execSQL("INSERT INTO statistiquemodetrois (statistiquemodetrois_parties,statistiquemodetrois_gagnees,statistiquemodetrois_temps ) VALUES (0,0,1);");
        theSqlDatabase.execSQL("INSERT INTO statistiquemodetrois (statistiquemodetrois_parties,statistiquemodetrois_gagnees,statistiquemodetrois_temps ) VALUES (0,0,2);");
        theSqlDatabase.execSQL("INSERT INTO statistiquemodetrois (statistiquemodetrois_parties,statistiquemodetrois_gagnees,statistiquemodetrois_temps ) VALUES (0,0,3);");
        theSqlDatabase.execSQL("INSERT INTO statistiquemodetrois (statistiquemodetrois_parties,statistiquemodetrois_gagnees,statistiquemodetrois_temps ) VALUES (0,0,4);");
        // These two inserts need the statistique and statistiquemodedeux tables to exist, so this
        // method must run after createModeDeuxAndAstuceTables and after the statistique table has
        // been created, or execSQL fails on the missing table.
        theSqlDatabase.execSQL("INSERT INTO statistique (statistique_parties,statistique_gagnees,statistique_temps ) VALUES (0,0,4);");
        theSqlDatabase.execSQL("INSERT INTO statistiquemodedeux (statistiquemodedeux_parties,statistiquemodedeux_gagnees,statistiquemodedeux_temps ) VALUES (0,0,4);");
    }

    // Adds the rows for duration 5 to every mode and creates the statistiquegagne table
    static void createStatistiqueGagneTable(SQLiteDatabase theSqlDatabase)
    {
        // These three inserts add duration 5 to tables created by other methods, so this must run
        // after createModeTroisTable; that keeps each duration-5 row after its duration-4 row and
        // gives it the next _id.
        theSqlDatabase.execSQL("INSERT INTO statistiquemodetrois (statistiquemodetrois_parties,statistiquemodetrois_gagnees,statistiquemodetrois_temps ) VALUES (0,0,5);");
        theSqlDatabase.execSQL("INSERT INTO statistique (statistique_parties,statistique_gagnees,statistique_temps ) VALUES (0,0,5);");
        theSqlDatabase.execSQL("INSERT INTO statistiquemodedeux (statistiquemodedeux_parties,statistiquemodedeux_gagnees,statistiquemodedeux_temps ) VALUES (0,0,5);");
        // The new table is seeded with one row per mode 1 to 3 and duration 1 to 5, mode by mode,
        // fifteen rows in all with every counter at 0.
        theSqlDatabase.execSQL("CREATE TABLE statistiquegagne (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , statistiquegagne_mode INTEGER, statistiquegagne_duree INTEGER, statistiquegagne_gagne INTEGER, statistiquegagne_calcul INTEGER , statistiquegagne_un INTEGER , statistiquegagne_deux INTEGER , statistiquegagne_trois INTEGER , statistiquegagne_quatre INTEGER , statistiquegagne_cinq INTEGER);");
        theSqlDatabase.execSQL("INSERT INTO statistiquegagne (statistiquegagne_mode,statistiquegagne_duree,statistiquegagne_gagne,statistiquegagne_calcul,statistiquegagne_un,statistiquegagne_deux,statistiquegagne_trois,statistiquegagne_quatre,statistiquegagne_cinq ) VALUES (1,1,0,0,0,0,0,0,0);");
        theSqlDatabase.execSQL("INSERT INTO statistiquegagne (statistiquegagne_mode,statistiquegagne_duree,statistiquegagne_gagne,statistiquegagne_calcul,statistiquegagne_un,statistiquegagne_deux,statistiquegagne_trois,statistiquegagne_quatre,statistiquegagne_cinq ) VALUES (1,2,0,0,0,0,0,0,0);");
        theSqlDatabase.execSQL("INSERT INTO statistiquegagne (statistiquegagne_mode,statistiquegagne_duree,statistiquegagne_gagne,statistiquegagne_calcul,statistiquegagne_un,statistiquegagne_deux,statistiquegagne_trois,statistiquegagne_quatre,statistiquegagne_cinq ) VALUES (1,3,0,0,0,0,0,0,0);");
        theSqlDatabase.execSQL("INSERT INTO statistiquegagne (statistiquegagne_mode,statistiquegagne_duree,statistiquegagne_gagne,statistiquegagne_calcul,statistiquegagne_un,statistiquegagne_deux,statistiquegagne_trois,statistiquegagne_quatre,statistiquegagne_cinq ) VALUES (1,4,0,0,0,0,0,0,0);");
        theSqlDatabase.execSQL("INSERT INTO statistiquegagne (statistiquegagne_mode,statistiquegagne_duree,statistiquegagne_gagne,statistiquegagne_calcul,statistiquegagne_un,statistiquegagne_deux,statistiquegagne_trois,statistiquegagne_quatre,statistiquegagne_cinq ) VALUES (1,5,0,0,0,0,0,0,0);");
        theSqlDatabase.execSQL("INSERT INTO statistiquegagne (statistiquegagne_mode,statistiquegagne_duree,statistiquegagne_gagne,statistiquegagne_calcul,statistiquegagne_un,statistiquegagne_deux,statistiquegagne_trois,statistiquegagne_quatre,statistiquegagne_cinq ) VALUES (2,1,0,0,0,0,0,0,0);");
        theSqlDatabase.execSQL("INSERT INTO statistiquegagne (statistiquegagne_mode,statistiquegagne_duree,statistiquegagne_gagne,statistiquegagne_calcul,statistiquegagne_un,statistiquegagne_deux,statistiquegagne_trois,statistiquegagne_quatre,statistiquegagne_cinq ) VALUES (2,2,0,0,0,0,0,0,0);");
        theSqlDatabase.execSQL("INSERT INTO statistiquegagne (statistiquegagne_mode,statistiquegagne_duree,statistiquegagne_gagne,statistiquegagne_calcul,statistiquegagne_un,statistiquegagne_deux,statistiquegagne_trois,statistiquegagne_quatre,statistiquegagne_cinq ) VALUES (2,3,0,0,0,0,0,0,0);");
        theSqlDatabase.execSQL("INSERT INTO statistiquegagne (statistiquegagne_mode,statistiquegagne_duree,statistiquegagne_gagne,statistiquegagne_calcul,statistiquegagne_un,statistiquegagne_deux,statistiquegagne_trois,statistiquegagne_quatre,statistiquegagne_cinq ) VALUES (2,4,0,0,0,0,0,0,0);");
        theSqlDatabase.execSQL("INSERT INTO statistiquegagne (statistiquegagne_mode,statistiquegagne_duree,statistiquegagne_gagne,statistiquegagne_calcul,statistiquegagne_un,statistiquegagne_deux,statistiquegagne_trois,statistiquegagne_quatre,statistiquegagne_cinq ) VALUES (2,5,0,0,0,0,0,0,0);");
        theSqlDatabase.execSQL("INSERT INTO statistiquegagne (statistiquegagne_mode,statistiquegagne_duree,statistiquegagne_gagne,statistiquegagne_calcul,statistiquegagne_un,statistiquegagne_deux,statistiquegagne_trois,statistiquegagne_quatre,statistiquegagne_cinq ) VALUES (3,1,0,0,0,0,0,0,0);");
        theSqlDatabase.execSQL("INSERT INTO statistiquegagne (statistiquegagne_mode,statistiquegagne_duree,statistiquegagne_gagne,statistiquegagne_calcul,statistiquegagne_un,statistiquegagne_deux,statistiquegagne_trois,statistiquegagne_quatre,statistiquegagne_cinq ) VALUES (3,2,0,0,0,0,0,0,0);");
        theSqlDatabase.execSQL("INSERT INTO statistiquegagne (statistiquegagne_mode,statistiquegagne_duree,statistiquegagne_gagne,statistiquegagne_calcul,statistiquegagne_un,statistiquegagne_deux,statistiquegagne_trois,statistiquegagne_quatre,statistiquegagne_cinq ) VALUES (3,3,0,0,0,0,0,0,0);");
        theSqlDatabase.execSQL("INSERT INTO statistiquegagne (statistiquegagne_mode,statistiquegagne_duree,statistiquegagne_gagne,statistiquegagne_calcul,statistiquegagne_un,statistiquegagne_deux,statistiquegagne_trois,statistiquegagne_quatre,statistiquegagne_cinq ) VALUES (3,4,0,0,0,0,0,0,0);");
        theSqlDatabase.execSQL("INSERT INTO statistiquegagne (statistiquegagne_mode,statistiquegagne_duree,statistiquegagne_gagne,statistiquegagne_calcul,statistiquegagne_un,statistiquegagne_deux,statistiquegagne_trois,statistiquegagne_quatre,statistiquegagne_cinq ) VALUES (3,5,0,0,0,0,0,0,0);");
    }

    // Creates the divers table; entry 1 holds the creation time, the others start at 0
    static void createDiversTable(SQLiteDatabase theSqlDatabase)
    {
        // Ten rows follow, numbered 1 to 10 and inserted in that order, so on a new table each
        // row's _id equals its divers_numero.
        theSqlDatabase.execSQL("CREATE TABLE divers (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , divers_numero INTEGER, divers_valeur INTEGER);");
        // The current time is concatenated into the SQL as a plain number, so entry 1 records when
        // this method ran, in milliseconds since the epoch.
        theSqlDatabase.execSQL("INSERT INTO divers (divers_numero,divers_valeur ) VALUES (1," + System.currentTimeMillis() + ");");
        theSqlDatabase.execSQL("INSERT INTO divers (divers_numero,divers_valeur ) VALUES (2, 0);");
        theSqlDatabase.execSQL("INSERT INTO divers (divers_numero,divers_valeur ) VALUES (3, 0);");
        theSqlDatabase.execSQL("INSERT INTO divers (divers_numero,divers_valeur ) VALUES (4, 0);");
        theSqlDatabase.execSQL("INSERT INTO divers (divers_numero,divers_valeur ) VALUES (5, 0);");
        theSqlDatabase.execSQL("INSERT INTO divers (divers_numero,divers_valeur ) VALUES (6, 0);");
        theSqlDatabase.execSQL("INSERT INTO divers (divers_numero,divers_valeur ) VALUES (7, 0);");
        theSqlDatabase.execSQL("INSERT INTO divers (divers_numero,divers_valeur ) VALUES (8, 0);");
        theSqlDatabase.execSQL("INSERT INTO divers (divers_numero,divers_valeur ) VALUES (9, 0);");
        theSqlDatabase.execSQL("INSERT INTO divers (divers_numero,divers_valeur ) VALUES (10, 0);");
    }
}
