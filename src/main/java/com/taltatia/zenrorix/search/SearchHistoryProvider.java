/*
 * Serves the search history from a single SQLite table through the ContentProvider interface.
 * Every operation ignores the URI it receives and goes to the products_history table through one
 * shared DatabaseHelper, which opens the database lazily on first use. Queries default to newest
 * first by last query date and are capped at five rows. The content authority is built from the
 * app id, and SearchHistoryEntry names the columns the other search classes use.
 */
package com.taltatia.zenrorix.search;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.taltatia.common.installation.MetaDataUtil;
import com.taltatia.common.log.Hipster;

public class SearchHistoryProvider extends ContentProvider {

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "search_history";
    public static final String PRODUCTS_TABLE_NAME = "products_history";
    private static final String HISTORY_SIZE_DEFAULT = "5";

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return DatabaseHelper.getHelper(getContext()).getWritableDatabase().delete(PRODUCTS_TABLE_NAME,
                selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // ID is passed as the null column hack; insert gives -1 on failure, including a duplicate
        // query against the UNIQUE column.
        long rowId = DatabaseHelper.getHelper(getContext()).getWritableDatabase().insert(PRODUCTS_TABLE_NAME, SearchHistoryEntry.ID,
                values);

        // On success the row URI is the base URI plus the id, as in base/12; otherwise null is
        // returned.
        if (rowId > 0) {
            Uri insertUri = getBaseContentUri(getContext());
            Uri rowInsertUri = insertUri.buildUpon().appendPath(String.valueOf(rowId)).build();
            return rowInsertUri;
        }
        return null;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        // The fixed limit of five applies to every query, and callers that pass no sort order get
        // the most recent first.
        return DatabaseHelper.getHelper(getContext()).getWritableDatabase().query(PRODUCTS_TABLE_NAME, projection, selection,
                selectionArgs, null, null, sortOrder == null ? SearchHistoryEntry.LAST_QUERY + " DESC" : sortOrder, HISTORY_SIZE_DEFAULT);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return DatabaseHelper.getHelper(getContext()).getWritableDatabase().update(PRODUCTS_TABLE_NAME, values, selection,
                selectionArgs);
    }

    public static Uri getBaseContentUri(Context context) {
        return Uri.parse("content://" + getContentAuthority(context));
    }

    static String getContentAuthority(Context context) {
        // The authority is the app id followed by a fixed suffix, so each app id yields its own
        // history URI.
        return MetaDataUtil.extractAppId(context) + ".provider.SearchHistoryProvider";
    }

    public static class DatabaseHelper extends SQLiteOpenHelper {

        private static DatabaseHelper instance;

        private DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        /**
         * Synchronized lazy singleton; the context from the first call is the one kept, and later
         * contexts are ignored.
         */
        static synchronized DatabaseHelper getHelper(Context context) {
            if (instance == null)
                instance = new DatabaseHelper(context);

            return instance;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // query is UNIQUE, which lets SearchHistoryManager treat an equality lookup as
            // returning at most one row.
            String sql = "CREATE TABLE " + PRODUCTS_TABLE_NAME + " (" +
                    SearchHistoryEntry.ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    SearchHistoryEntry.CONT + " INTEGER," +
                    SearchHistoryEntry.QUERY + " VARCHAR(255) UNIQUE," +
                    SearchHistoryEntry.LAST_QUERY + " DATETIME" +
                    ");";

            db.execSQL(sql);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // A nonzero old version loses its table and all history before the schema is rebuilt;
            // for version 0 only onCreate runs.
            if (oldVersion != 0) {
                Hipster.w("Upgrading database from version %d to %d, which will destroy all old data", oldVersion, newVersion);
                db.execSQL("DROP TABLE IF EXISTS " + PRODUCTS_TABLE_NAME);
            }
            onCreate(db);
        }
    }

    public interface SearchHistoryEntry {
        String ID = "_id";
        String QUERY = "query";
        String CONT = "cont";
        String LAST_QUERY = "lastQueryDate";
    }
}
