/*
 * Read-only ContentProvider that serves search suggestions for locations, products, stores and
 * publishers. onCreate builds a UriMatcher for the authority derived from the app id, and query
 * uses it to send each request to one cursor builder. Each builder calls getSuggestionArray or
 * getSuggestionObject, which build a URL with the injected UrlBuilder factory and fetch JSON
 * through a SuggestionHelper. The builders then copy that JSON into MatrixCursor rows with an id,
 * display text, intent data and sometimes extra data. The static builders take a Context and can
 * be called without a provider instance, but query depends on onCreate having set the matcher.
 */
package com.taltatia.zenrorix.search;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.BaseColumns;

import com.taltatia.common.installation.MetaDataUtil;
import com.taltatia.common.location.LocationNotSetException;
import com.taltatia.common.log.Hipster;
import com.taltatia.common.network.NetworkConnector;
import com.taltatia.common.network.UrlBuilder;
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection;

import java.io.IOException;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchProvider extends ContentProvider {

    public static final String SAVE_SEARCH_TO_HISTORY_KEY = "saveSearch";
    public static final String PUBLISHER_SEARCH = "publisher_search";
    private static final String PRODUCT_SEARCH = "product_search";
    public static final String STORE_SEARCH = "store_search";

    /**
     * Values ending in _API are the keys of the JSON arrays read from a response, while those
     * ending in _SUGGEST_API are the URL parts passed to createBuilder.
     */
    public static final String PRODUCT_SEARCH_API = "products";
    public static final String STORE_SEARCH_API = "retailers";
    public static final String PUBLISHER_SEARCH_API = "publishers";

    public static final String PRODUCT_SEARCH_SUGGEST_API = "productSearchSuggest";
    public static final String STORE_SEARCH_SUGGEST_API = "storeSearchSuggest";

    public static final String LOCATION_SEARCH = "location_search";

    private static final String LOCATION_SEARCH_API = "localities";

    public static final String LOCATION_SEARCH_SUGGEST_API = "localizationSuggest";
    /**
     * Codes returned by the UriMatcher; each differs from UriMatcher.NO_MATCH (-1), so 0 is a
     * valid code for locations.
     */
    private static final int PRODUCT_SEARCH_ID = 1;
    private static final int STORE_SEARCH_ID = 2;
    private static final int PUBLISHER_SEARCH_ID = 3;
    private static final int LOCATION_SEARCH_ID = 0;

    /**
     * This is how many characters we must enter in an autocomplete search dialog to trigger an update
     */
    public static final int SEARCH_THRESHOLD = 1;

    /**
     * Stays null until onCreate runs.
     */
    private UriMatcher mURIMatcher;

    /**
     * Columns for rows that only need display text and intent data.
     */
    private static final String[] CURSOR_COLUMS = {
            BaseColumns._ID,
            SearchManager.SUGGEST_COLUMN_TEXT_1,
            SearchManager.SUGGEST_COLUMN_INTENT_DATA};

    /**
     * Columns for rows that also carry SUGGEST_COLUMN_INTENT_EXTRA_DATA.
     */
    private static final String[] CURSOR_COLUMS_EXTRA = {
            BaseColumns._ID,
            SearchManager.SUGGEST_COLUMN_TEXT_1,
            SearchManager.SUGGEST_COLUMN_INTENT_DATA,
            SearchManager.SUGGEST_COLUMN_INTENT_EXTRA_DATA};

    public static Uri getBaseContentUri(Context context) {
        return Uri.parse("content://" + getContentAuthority(context));
    }

    private static String getContentAuthority(Context context) {
        return MetaDataUtil.extractAppId(context) + ".provider." + SearchProvider.class.getSimpleName();
    }

    /**
     * Builds the {@link android.database.Cursor}
     */
    public static Cursor getLocationSearchCursor(Context context, String query) throws JSONException, IOException, LocationNotSetException {
        MatrixCursor cursor = new MatrixCursor(CURSOR_COLUMS_EXTRA);
        JSONArray suggestionArray = getSuggestionArray(context, query, LOCATION_SEARCH_API, LOCATION_SEARCH_SUGGEST_API, false);
        int length = suggestionArray.length();
        for (int i = 0; i < length; i++) {
            // Each element is an object whose "representation" is shown, and is also used as the
            // intent data.
            String name = suggestionArray.getJSONObject(i).getString("representation");
            // Coordinates are joined with "&"; for example, lat "52.5" and lng "13.4" give
            // "52.5&13.4".
            String extra = suggestionArray.getJSONObject(i).getString("lat") + "&"
                    + suggestionArray.getJSONObject(i).getString("lng");
            cursor.addRow(new Object[]{i, name, name, extra});
        }
        return cursor;
    }

    /**
     * Builds the {@link android.database.Cursor}
     */
    public static Cursor getProductSearchCursor(Context context, String query) throws IOException, JSONException, LocationNotSetException {
        MatrixCursor cursor = new MatrixCursor(CURSOR_COLUMS);
        // Here the response array holds plain strings, so each one is read with getString and not
        // as an object.
        JSONArray suggestionArray = getSuggestionArray(context, query, PRODUCT_SEARCH_API, PRODUCT_SEARCH_SUGGEST_API, true);
        int length = suggestionArray.length();
        for (int i = 0; i < length; i++) {
            String name = suggestionArray.getString(i);
            cursor.addRow(new Object[]{i, name, name});
        }
        return cursor;
    }

    /**
     * Builds the {@link android.database.Cursor}
     */
    private Cursor getPublisherSearchCursor(String query) throws IOException, JSONException, LocationNotSetException {
        MatrixCursor cursor = new MatrixCursor(CURSOR_COLUMS_EXTRA);

        // Uses the whole response object because two of its arrays are read: "retailers" and
        // "publishers".
        JSONObject responseObject = getSuggestionObject(getContext(), query, STORE_SEARCH_SUGGEST_API);

        JSONArray publisherIds = responseObject.getJSONArray("retailers");

        int length = publisherIds.length();
        for (int i = 0; i < length; i++) {
            int id = publisherIds.getJSONObject(i).getInt("id");
            String name = publisherIds.getJSONObject(i).getString("name");

            // The i-th "publishers" entry is paired with the i-th retailer, so the two arrays are
            // read by the same index.
            String promotedPublisher = responseObject.getJSONArray("publishers").getJSONObject(i).getString("type");
            // The test is a substring check: a type of "RETAILER" gives 0, and "MANUFACTURER"
            // gives -1.
            int extraData = promotedPublisher.contains("RETAILER") ? 0 : -1;

            // The numeric id becomes the intent data, and the retailer flag is the extra data.
            cursor.addRow(new Object[]{i, name, id, extraData});
        }
        return cursor;
    }


    /**
     * Builds the {@link android.database.Cursor}
     */
    public static Cursor getRetailerSearchCursor(Context context, String query) throws IOException, JSONException, LocationNotSetException {
        MatrixCursor cursor = new MatrixCursor(CURSOR_COLUMS_EXTRA);

        JSONArray responseObject = getSuggestionArray(context, query, STORE_SEARCH_API, STORE_SEARCH_SUGGEST_API, true);

        JSONArray retailers = responseObject;

        int length = retailers.length();
        for (int i = 0; i < length; i++) {
            int id = retailers.getJSONObject(i).getInt("id");
            String name = retailers.getJSONObject(i).getString("name");

            cursor.addRow(new Object[]{i, name, id, name});
        }
        return cursor;
    }

    /**
     * Builds the {@link android.database.Cursor}
     */
    private Cursor getStoreSearchCursor(String query) throws IOException, JSONException, LocationNotSetException {
        MatrixCursor cursor = new MatrixCursor(CURSOR_COLUMS_EXTRA);
        // Reads the "publishers" array from the storeSearchSuggest response, and passes the id as
        // intent data and the name as extra data.
        JSONArray suggestionArray = getSuggestionArray(getContext(), query, PUBLISHER_SEARCH_API, STORE_SEARCH_SUGGEST_API, true);
        int length = suggestionArray.length();
        for (int i = 0; i < length; i++) {
            int id = suggestionArray.getJSONObject(i).getInt("id");
            String name = suggestionArray.getJSONObject(i).getString("name");
            cursor.addRow(new Object[]{i, name, id, name});
        }
        return cursor;
    }

    /**
     * Builds the suggestion URL for suggestionUrlPart with the typed query, fetches the JSON
     * object, and returns its array under queryUrlPart.
     */
    private static JSONArray getSuggestionArray(Context context, String query, String queryUrlPart, String suggestionUrlPart, boolean searchWithDistance)
            throws IOException, JSONException, LocationNotSetException {
        UrlBuilder builder =
                AppDependencyInjection.getComponent(context).urlBuilderFactory().createBuilder(suggestionUrlPart);
        builder.query(query);
        if (searchWithDistance) {
            // Only when searchWithDistance is set does the URL get location and distance parts;
            // location search passes false.
            builder.location().distance();
        }
        String url = builder.buildUrl();
        SuggestionHelper suggestionHelper = new SuggestionHelper(context);
        // org.json's getJSONArray throws JSONException if the key is absent or not an array, and
        // query catches that.
        return suggestionHelper.getHttpJson(url).getJSONArray(queryUrlPart);
    }

    /**
     * Unlike getSuggestionArray, this always adds location and distance and returns the raw
     * object, leaving the caller to pick its arrays.
     */
    private static JSONObject getSuggestionObject(Context context, String query, String urlPart)
            throws IOException, LocationNotSetException {
        UrlBuilder builder =
                AppDependencyInjection.getComponent(context).urlBuilderFactory().createBuilder(urlPart);
        builder.query(query).location().distance();
        String url = builder.buildUrl();
        SuggestionHelper suggestionHelper = new SuggestionHelper(context);
        return suggestionHelper.getHttpJson(url);
    }

    /**
     * The constructor injects mNetworkConnector through the app component, so it is set before
     * getHttpJson can be called.
     */
    public static class SuggestionHelper {

        @Inject
        NetworkConnector mNetworkConnector;

        SuggestionHelper(Context context) {
            AppDependencyInjection.getComponent(context).inject(this);
        }

        public JSONObject getHttpJson(String query)
                throws IOException {
            return mNetworkConnector.getHttpJson(query);
        }

    }

    private UriMatcher getURIMatcher() {
        return mURIMatcher;
    }

    /**
     * Builds a UriMatcher that is used to determine which suggestion request is being made.
     */
    public UriMatcher buildUriMatcher(String contentAuthority) {
        // Starting from NO_MATCH makes any URI outside the four patterns match -1, which query
        // handles in its default branch.
        final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);

        // add a pattern that routes URIs terminated with LOCATION_SEARCH to a
        // LOCATION_SEARCH_ID operation
        matcher.addURI(contentAuthority, LOCATION_SEARCH + "/" + SearchManager.SUGGEST_URI_PATH_QUERY, LOCATION_SEARCH_ID);

        // add a pattern that routes URIs terminated with PRODUCT_SEARCH to a
        // PRODUCT_SEARCH_ID operation
        matcher.addURI(contentAuthority, PRODUCT_SEARCH + "/" + SearchManager.SUGGEST_URI_PATH_QUERY, PRODUCT_SEARCH_ID);

        // add a pattern that routes URIs terminated with STORE_SEARCH to a
        // STORE_SEARCH_ID operation
        matcher.addURI(contentAuthority, STORE_SEARCH + "/" + SearchManager.SUGGEST_URI_PATH_QUERY, STORE_SEARCH_ID);

        // add a pattern that routes URIs terminated with PUBLISHER_SEARCH to a
        // PUBLISHER_SEARCH_ID operation
        matcher.addURI(contentAuthority, PUBLISHER_SEARCH + "/" + SearchManager.SUGGEST_URI_PATH_QUERY, PUBLISHER_SEARCH_ID);
        return matcher;
    }

    @Override
    public boolean onCreate() {
        // Uses the same authority as getBaseContentUri, so URIs built from that base match these
        // patterns.
        mURIMatcher = buildUriMatcher(getContentAuthority(getContext()));
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Serves the search suggestions for publishers, retailers, products and locations, each backed by a web service call.
        // These calls are only made once at least SEARCH_THRESHOLD characters are typed.
        if (selectionArgs != null && selectionArgs[0] != null && selectionArgs[0].length() >= SEARCH_THRESHOLD) {
            try {
                switch (getURIMatcher().match(uri)) {
                    case LOCATION_SEARCH_ID:
                        return getLocationSearchCursor(getContext(), selectionArgs[0]);
                    case PRODUCT_SEARCH_ID:
                        return getProductSearchCursor(getContext(), selectionArgs[0]);
                    case STORE_SEARCH_ID:
                        return getStoreSearchCursor(selectionArgs[0]);
                    case PUBLISHER_SEARCH_ID:
                        return getPublisherSearchCursor(selectionArgs[0]);
                    default:
                        // Most likely the Uri was illegal if we got here
                        throw new IllegalArgumentException("Unknown Uri: " + uri);
                }
            } catch (JSONException | IOException | LocationNotSetException e) {
                Hipster.e(e, "Could not execute query");
            }
        } else {
            Hipster.d("query text empty");
        }
        // Null is returned both for text that is too short and for a failed lookup.
        return null;
    }

    /**
     * The provider is read-only: it reports no MIME type, insert returns null, and delete and
     * update report 0 rows.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

}
