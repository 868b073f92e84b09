/*
 * Keeps brochure read statistics in a SQLite database opened through ReadBrochureStatsDbHelper.
 * The brochures table holds one row for each brochure and publisher pair, with a read counter cont
 * and a timestamp, and brochurePublishers holds publisher ids. insertReadBrochure creates a row or
 * raises its counter, and the read checks treat a brochure as read when a counter is above zero.
 * Each method gets the database from the helper itself, so calls need no set order.
 */
package com.taltatia.common.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.taltatia.common.brochures.ReadBrochureStatsDbHelper;
import com.taltatia.common.locale.LocaleUtils;
import com.taltatia.common.network.model.Brochure;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BrochureViewStatsSettingsImpl  implements BrochureViewStatsSettings {

    private final ReadBrochureStatsDbHelper mDbHelper;
    /**
     * Stored timestamps use this year-first pattern with LocaleUtils.PROGRAMMATIC_LOCALE rather
     * than the device default.
     */
    private final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocaleUtils.PROGRAMMATIC_LOCALE);

    BrochureViewStatsSettingsImpl(Context context) {
        mDbHelper = new ReadBrochureStatsDbHelper(context);
    }

    @Override
    public Map<Long, Boolean> areReadBrochures(final Set<Long> brochureIds) {
        // An empty set returns an empty map without opening the database or building a where
        // clause with no terms.
        if (brochureIds.isEmpty()) {
            return new HashMap<>();
        }
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String[] brochureIdsArray = new String[brochureIds.size()];

        String brochureArgs = "";
        int counter = 0;
        final StringBuilder stringBuilder = new StringBuilder(brochureArgs);
        // Builds one placeholder per id joined by OR, with the arguments in the same iteration
        // order. For ids {5, 9} the clause is brochure_id=? OR brochure_id=? with arguments "5"
        // and "9".
        for (Long id : brochureIds) {
            brochureIdsArray[counter] = id.toString();
            stringBuilder.append("brochure_id" + "=?");
            if (counter != (brochureIds.size() - 1)) {
                stringBuilder.append(" OR ");
            }
            counter++;
        }
        brochureArgs = stringBuilder.toString();

        Cursor cursor = db.query("brochures", new String[]{
                        "brochure_id", "cont"},
                brochureArgs, brochureIdsArray, null, null, null);

        // Only ids that have a row get an entry, so an absent id is missing from the map rather
        // than false. When one brochure has rows for several publishers, the last row read sets
        // its value.
        final Map<Long, Boolean> resultMap = new HashMap<>(brochureIds.size());
        if (cursor.moveToFirst()) {
            do {
                long brochureId = cursor.getLong(cursor.getColumnIndex("brochure_id"));
                long counterBroschure = cursor.getInt(cursor.getColumnIndex("cont"));
                resultMap.put(brochureId, counterBroschure > 0);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return resultMap;
    }

    @Override
    public void dropDb() {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        if (db != null) {
            // Both tables are cleared in one transaction so they commit together. The database is
            // closed afterwards whether or not the deletes succeed.
            db.beginTransaction();
            try {
                db.delete("brochures", null, null);
                db.delete("brochurePublishers", null, null);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                db.close();
            }
        }
    }

    @Override
    public List<Long> getReadBrochureIds() {
        List<Long> listBroschures = new ArrayList<>();
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        if (db != null) {
            // DISTINCT is needed because a brochure can have one row for each publisher it was
            // read under.
            String sql = "SELECT DISTINCT brochure_id FROM brochures";
            try (Cursor cursor = db.rawQuery(sql, null);) {
                if (cursor != null && cursor.getCount() > 0) {
                    long brochureId;
                    for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                        brochureId = cursor.getLong(cursor.getColumnIndex("brochure_id"));
                        listBroschures.add(brochureId);
                    }
                }
            }
        }
        return listBroschures;
    }

    @Override
    public void insertPublisher(final long publisherId) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        if (db != null) {
            ContentValues insertValues = new ContentValues();
            insertValues.put("publisher_id", publisherId);
            // With CONFLICT_IGNORE, a row that the table's constraints reject is skipped without
            // an error.
            db.insertWithOnConflict("brochurePublishers", null, insertValues, SQLiteDatabase.CONFLICT_IGNORE);
        }
    }

    @Override
    public void insertReadBrochure(final BrochureViewEntry entry) {
        // The stored date is the time of this call; the entry's own date is not written.
        final Date date = new Date();
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        if (db != null) {
            final String[] whereArgs = {String.valueOf(entry.getBrochureId()), String.valueOf(entry.getPublisherId())};
            final String whereClause = "brochure_id = ? AND publisher_id = ?";

            ContentValues insertValues = new ContentValues();
            insertValues.put("brochure_id", entry.getBrochureId());
            insertValues.put("publisher_id", entry.getPublisherId());
            insertValues.put("date", DATE_FORMAT.format(date));

            // Looks up the row for this brochure and publisher pair to choose between update and
            // insert.
            Cursor cursor = db.query("brochures", new String[]{
                            "cont"}, whereClause,
                    whereArgs, null, null, null);

            // An existing row gets its counter raised by one and its date refreshed, so a third
            // read of the same pair stores cont 3. A new pair starts at 1.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int counter = cursor.getInt(cursor.getColumnIndex("cont"));
                // increase the stored read counter
                counter++;
                insertValues.put("cont", counter);
                db.update("brochures", insertValues, whereClause, whereArgs);
            } else {
                insertValues.put("cont", 1);
                db.insert("brochures", null, insertValues);
            }
            cursor.close();
        }
    }

    @Override
    public boolean isReadBrochure(final long brochureId) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        if (db != null) {
            String whereClause = "brochure_id = ?";
            String[] whereArgs = {String.valueOf(brochureId)};

            Cursor cursor = db.query("brochures", new String[]{
                            "cont"}, whereClause,
                    whereArgs, null, null, null);

            // When the brochure has rows for several publishers, only the first matching row's
            // counter is checked.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int counter = cursor.getInt(cursor.getColumnIndex("cont"));
                cursor.close();
                return counter > 0;
            } else {
                cursor.close();
            }
        }
        return false;
    }

    @Override
    public boolean isReadBrochure(final Brochure brochure) {
        // A null brochure counts as unread instead of causing a failure.
        return brochure != null && isReadBrochure(brochure.getId());
    }

}
