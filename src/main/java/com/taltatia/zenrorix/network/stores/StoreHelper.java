/*
 * Looks up publisher ids for a search text through the app's search content provider. It returns
 * them as one comma-joined string.
 */
package com.taltatia.zenrorix.network.stores;

import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.taltatia.zenrorix.search.SearchProvider;

public class StoreHelper {

    public String getPublisherIds(Context context, String query) {
        Uri uri = Uri.parse(SearchProvider.getBaseContentUri(context) + "/store_search"
                + "/" + SearchManager.SUGGEST_URI_PATH_QUERY);
        // The search text is passed as the only selection argument. Projection, selection and sort
        // order are left null.
        Cursor cursor = context.getContentResolver().query(uri, null, null, new String[]{query}, null);
        if (cursor != null) {
            StringBuilder builder = new StringBuilder();
            // Every id is followed by a comma, so ids 12 and 34 give "12,34,". A cursor with no
            // rows, or a null cursor, gives "".
            while (cursor.moveToNext()) {
                int publisherId = cursor.getInt(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_INTENT_DATA));
                builder.append(publisherId);
                builder.append(",");
            }
            cursor.close();
            return builder.toString();
        } else {
            return "";
        }
    }

}
