/*
 * Reads and writes the search history kept behind SearchHistoryProvider's content URI, using the
 * app's ContentResolver. putQuery records a search by lowercasing it and either raising its
 * counter and timestamp or inserting a new row, while the two readers match stored queries that
 * start with the lowercased filter. One reader shapes matches as a search-suggestion cursor, the
 * other as a list of ProductResult. The provider sorts by last query date, newest first, and
 * returns at most five rows, which bounds both readers.
 */
package com.taltatia.zenrorix.search;

import android.app.SearchManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.BaseColumns;

import com.taltatia.common.dependency_injection.ApplicationScope;
import com.taltatia.common.locale.LocaleUtils;
import com.taltatia.zenrorix.home_search.ProductResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

@ApplicationScope
public class SearchHistoryManager {

    /**
     * Columns of the suggestion cursor, in the order each row's values are added in
     * getQuerySearchHistory.
     */
    private static final String[] CURSOR_COLUMS_EXTRA = new String[]{
            BaseColumns._ID,
            SearchManager.SUGGEST_COLUMN_TEXT_1,
            SearchManager.SUGGEST_COLUMN_INTENT_DATA,
            SearchManager.SUGGEST_COLUMN_INTENT_EXTRA_DATA,
            SearchManager.SUGGEST_COLUMN_FLAGS
    };

    private final Context mContext;

    @Inject
    SearchHistoryManager(Context context) {
        mContext = context;
    }

    public Cursor getQuerySearchHistory(String filter) {
        MatrixCursor matrixCursor = new MatrixCursor(CURSOR_COLUMS_EXTRA);

        // Lowercasing matches putQuery, which stores queries lowercased; a null filter throws
        // before any query runs.
        filter = filter.toLowerCase();
        // The filter becomes a prefix pattern, so "mi" matches "milk" and "mint", and the null
        // sort order lets the provider apply its newest-first default.
        try (Cursor cursor = mContext.getContentResolver().query(
                SearchHistoryProvider.getBaseContentUri(mContext),
                new String[]{
                        SearchHistoryProvider.SearchHistoryEntry.ID,
                        SearchHistoryProvider.SearchHistoryEntry.QUERY,
                        SearchHistoryProvider.SearchHistoryEntry.CONT
        },
                SearchHistoryProvider.SearchHistoryEntry.QUERY + " LIKE ?",
                new String[]{filter + "%"}, null)
        ) {

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        // The stored query text fills both the display text and the intent data
                        // column, the extra-data column stays null and the flags column gets 1.
                        matrixCursor.newRow()
                                .add(cursor.getInt(cursor.getColumnIndex(SearchHistoryProvider.SearchHistoryEntry.ID)))
                                .add(cursor.getString(cursor.getColumnIndex(SearchHistoryProvider.SearchHistoryEntry.QUERY)))
                                .add(cursor.getString(cursor.getColumnIndex(SearchHistoryProvider.SearchHistoryEntry.QUERY)))
                                .add(null)
                                .add(1);
                    } while (cursor.moveToNext());
                }
            }
        }
        return matrixCursor;
    }

    public List<ProductResult> getQuerySearchHistoryAsList(String filter, int limit) {
        filter = filter.toLowerCase();
        List<ProductResult> productResults = new ArrayList<>();
        try (Cursor cursor = mContext.getContentResolver().query(
                SearchHistoryProvider.getBaseContentUri(mContext),
                new String[]{
                        SearchHistoryProvider.SearchHistoryEntry.ID,
                        SearchHistoryProvider.SearchHistoryEntry.QUERY,
                        SearchHistoryProvider.SearchHistoryEntry.CONT
                },
                SearchHistoryProvider.SearchHistoryEntry.QUERY + " LIKE ?",
                new String[]{filter + "%"}, null)
        ) {

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // Stops at whichever comes first, limit rows or the cursor's end: with limit 3
                    // and five matches three terms are returned, and a limit of 0 or less yields
                    // an empty list.
                    for (int i = 0; i < limit; i++) {
                        String term = cursor.getString(cursor.getColumnIndex(SearchHistoryProvider.SearchHistoryEntry.QUERY));
                        productResults.add(new ProductResult(term, true));

                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                }
            }
        }
        return productResults;
    }

    public void putQuery(String query) {
        // This fixed-width format sorts as text in time order, so ordering by the stored date
        // gives newest first.
        SimpleDateFormat simpleDatetTimeFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocaleUtils.PROGRAMMATIC_LOCALE);
        Date date = new Date();

        query = query.toLowerCase();

        try (Cursor cursor = mContext.getContentResolver().query(
                SearchHistoryProvider.getBaseContentUri(mContext),
                new String[]{
                        SearchHistoryProvider.SearchHistoryEntry.CONT
                },
                SearchHistoryProvider.SearchHistoryEntry.QUERY + "=?",
                new String[]{query}, null)
        ) {

            // QUERY is UNIQUE in the table, so at most one row matches; an existing row gets its
            // count raised by one, for example 2 becomes 3, plus a fresh timestamp.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                int cont = cursor.getInt(cursor.getColumnIndex(SearchHistoryProvider.SearchHistoryEntry.CONT));

                ContentValues values = new ContentValues();
                values.put(SearchHistoryProvider.SearchHistoryEntry.CONT, ++cont);
                values.put(SearchHistoryProvider.SearchHistoryEntry.LAST_QUERY, simpleDatetTimeFormater.format(date));
                mContext.getContentResolver().update(
                        SearchHistoryProvider.getBaseContentUri(mContext),
                        values,
                        SearchHistoryProvider.SearchHistoryEntry.QUERY + "=?",
                        new String[]{query}
                );
            } else {
                // A first search starts at count 1, stamped with the date captured at the start of
                // the method.
                ContentValues values = new ContentValues();
                values.put(SearchHistoryProvider.SearchHistoryEntry.CONT, 1);
                values.put(SearchHistoryProvider.SearchHistoryEntry.QUERY, query);
                values.put(SearchHistoryProvider.SearchHistoryEntry.LAST_QUERY, simpleDatetTimeFormater.format(date));

                mContext.getContentResolver().insert(
                        SearchHistoryProvider.getBaseContentUri(mContext),
                        values
                );
            }
        }
    }
}
