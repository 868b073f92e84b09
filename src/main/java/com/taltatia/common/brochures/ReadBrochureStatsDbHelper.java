/*
 * SQLite helper for the read_brochure_stats database, with a brochures table of rows keyed by
 * brochure and publisher and a brochurePublishers table holding a suggestion_shown flag per
 * publisher. SQLiteOpenHelper calls onCreate the first time the database is opened and onUpgrade
 * when the stored version is lower than DATABASE_VERSION. The nested interfaces hold the column
 * names so other queries use the same text as the schema.
 */
package com.taltatia.common.brochures;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ReadBrochureStatsDbHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "read_brochure_stats";
    /**
     * Raising this number makes onUpgrade run on existing installs, which wipes every stored row.
     */
    private static final int DATABASE_VERSION = 10;

    public static final String BROCHURES_TABLE_NAME = "brochures";
    /**
     * Each row gets an autoincrementing _id, a required brochure and publisher id, an optional
     * cont value, and a date that SQLite fills in with local time when the insert leaves it out.
     */
    private static final String BROCHURES_TABLE_CREATE =
            "CREATE TABLE " + BROCHURES_TABLE_NAME + " ( " +
                    TableBrochureViews.BROCHURE_PK + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    TableBrochureViews.BROCHURE_BROCHURE_ID + " INTEGER NOT NULL, " +
                    TableBrochureViews.BROCHURE_PUBLISHER_ID + " INTEGER NOT NULL, " +
                    TableBrochureViews.BROCHURE_CONT + " INTEGER, " +
                    TableBrochureViews.BROCHURE_DATE + " DATETIME DEFAULT (datetime('now', 'localtime')), " +
                    "FOREIGN KEY(" + TableBrochureViews.BROCHURE_PUBLISHER_ID + ") REFERENCES " + ReadBrochureStatsDbHelper.PUBLISHERS_TABLE_NAME + "(" + TablePublishers.PUBLISHER_PUBLISHER_ID + ")" + ")";

    public static final String PUBLISHERS_TABLE_NAME = "brochurePublishers";
    private static final String PUBLISHERS_TABLE_CREATE =
            "CREATE TABLE " + PUBLISHERS_TABLE_NAME + " ( " +
                    TablePublishers.PUBLISHER_PUBLISHER_ID + " INTEGER PRIMARY KEY, " +
                    TablePublishers.PUBLISHER_SUGGESTION_SHOWN + " INT DEFAULT 0)";
    /**
     * The composite index on brochure_id then publisher_id serves lookups that filter by brochure
     * id alone or by both columns.
     */
    private static final String QUERY_BROCH_OPTIMIZING = "CREATE INDEX index_1 ON " + BROCHURES_TABLE_NAME + "(" + TableBrochureViews.BROCHURE_BROCHURE_ID + ", " + TableBrochureViews.BROCHURE_PUBLISHER_ID + ");";
    private static final String QUERY_PUB_OPTIMIZING = "CREATE INDEX index_2 ON " + PUBLISHERS_TABLE_NAME + "(" + TablePublishers.PUBLISHER_PUBLISHER_ID + ");";

    public ReadBrochureStatsDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(BROCHURES_TABLE_CREATE);
        db.execSQL(PUBLISHERS_TABLE_CREATE);
        db.execSQL(QUERY_BROCH_OPTIMIZING);
        db.execSQL(QUERY_PUB_OPTIMIZING);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop the old tables if it is an upgrade, then recreate them
        if (oldVersion != 0) {
            db.execSQL("DROP TABLE IF EXISTS " + BROCHURES_TABLE_NAME);
            db.execSQL("DROP TABLE IF EXISTS " + PUBLISHERS_TABLE_NAME);
        }
        // onCreate reruns all four statements, restoring the indexes that the drops removed with
        // their tables.
        onCreate(db);
    }

    public interface TableBrochureViews {
        String BROCHURE_PK = "_id";
        String BROCHURE_BROCHURE_ID = "brochure_id";
        String BROCHURE_PUBLISHER_ID = "publisher_id";
        String BROCHURE_CONT = "cont";
        String BROCHURE_DATE = "date";
    }

    public interface TablePublishers {
        /**
         * publisher_id is also a column name in the brochures table, so a join between the two
         * tables needs table-qualified names.
         */
        String PUBLISHER_PUBLISHER_ID = "publisher_id";
        String PUBLISHER_SUGGESTION_SHOWN = "suggestion_shown";
    }
}
