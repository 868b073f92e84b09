/*
 * Stores geofence data (brochures, notification events, registered stores, registered store types
 * and tracking ids) in a local SQLite database and exposes each table through a ContentProvider
 * URI. Every insert, query, update and delete call turns its URI into a table name through the
 * static UriMatcher, then runs against the single shared DatabaseHelper. The database opens lazily
 * on the first such call, not in onCreate. When the schema version rises, onUpgrade drops and
 * recreates every table; only the store ids of registered geofences are copied across.
 */
package com.taltatia.zenrorix.geofences.storage;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.taltatia.common.log.Hipster;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides internal persistent storage for geofence data.
 */
public class GeofencesProvider extends ContentProvider {

	public static final String DATABASE_NAME = "geofences";
	/**
	 * Raising this value makes SQLiteOpenHelper call onUpgrade, which wipes all tables except the
	 * registered store ids it carries over.
	 */
	public static final int DATABASE_VERSION = 8;

	public static final String GEOFENCE_BROCHURES_TABLE_NAME = "GeofenceBrochures";
	/**
	 * The five codes are what uriMatcher returns and getTableForUri switches on, so each must stay
	 * distinct and differ from UriMatcher.NO_MATCH.
	 */
	final static public int GEOFENCE_BROCHURES_CODE = 1;
	/**
	 * Used as the single path segment of the table's content URI, not as a MIME type.
	 */
	private final static String GEOFENCE_BROCHURES_ALL_TYPE = "allGeofenceBrochures";

	public static final String GEOFENCE_EVENTS_TABLE_NAME = "GeofenceEvents";
	final static public int GEOFENCE_EVENTS_CODE = 2;
	private final static String GEOFENCE_EVENTS_ALL_TYPE = "allGeofenceEvents";

	public static final String GEOFENCE_REGISTERED_TABLE_NAME = "GeofenceRegistered";
	final static public int GEOFENCE_REGISTERED_CODE = 3;
	private final static String GEOFENCE_REGISTERED_ALL_TYPE = "allGeofenceRegistered";

	public static final String GEOFENCE_TRACKING_IDS_TABLE_NAME = "GeofenceTrackingIds";
	final static public int GEOFENCE_TRACKING_IDS_CODE = 4;
	private final static String GEOFENCE_TRACKING_IDS_ALL_TYPE = "allGeofenceTrackingIds";

	public static final String GEOFENCE_REGISTERED_TYPES_TABLE_NAME = "GeofenceRegisteredTypes";
	final static public int GEOFENCE_REGISTERED_TYPES_CODE = 5;
	private final static String GEOFENCE_REGISTERED_TYPES_ALL_TYPE = "allGeofenceRegisteredTypes";

	/**
	 * Read and dropped only when upgrading from a version below 5.
	 */
	public static final String GEOFENCE_OLD_TABLE_NAME = "Geofences";

	private static final UriMatcher uriMatcher;

	/**
	 * Built from the class's simple name, giving "fr.taltatia.android.provider.GeofencesProvider".
	 * Renaming the class changes the authority and every URI below.
	 */
	public static final String CONTENT_AUTHORITY = "fr.taltatia.android.provider."
			+ GeofencesProvider.class.getSimpleName();
	public static final Uri BASE_CONTENT_URI = Uri.parse("content://"
			+ CONTENT_AUTHORITY);
	public static final Uri GEOFENCE_BROCHURES_CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(GEOFENCE_BROCHURES_ALL_TYPE).build();
	public static final Uri GEOFENCE_EVENTS_CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(GEOFENCE_EVENTS_ALL_TYPE).build();
	public static final Uri GEOFENCE_TRACKING_IDS_CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(GEOFENCE_TRACKING_IDS_ALL_TYPE).build();
	public static final Uri GEOFENCE_REGISTERED_CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(GEOFENCE_REGISTERED_ALL_TYPE).build();
	public static final Uri GEOFENCE_REGISTERED_TYPES_CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(GEOFENCE_REGISTERED_TYPES_ALL_TYPE).build();

	static {
		// Static initializers run in textual order, so CONTENT_AUTHORITY is already set when the
		// matcher is built.
		uriMatcher = buildUriMatcher(CONTENT_AUTHORITY);
	}

	/**
	 * Registers only exact one-segment paths with no wildcard, so any URI with an extra segment
	 * returns NO_MATCH.
	 */
	public static UriMatcher buildUriMatcher(String authority) {
		final UriMatcher matcher = new UriMatcher(
				UriMatcher.NO_MATCH);

		matcher.addURI(authority, GEOFENCE_BROCHURES_ALL_TYPE, GEOFENCE_BROCHURES_CODE);
		matcher.addURI(authority, GEOFENCE_EVENTS_ALL_TYPE, GEOFENCE_EVENTS_CODE);
		matcher.addURI(authority, GEOFENCE_TRACKING_IDS_ALL_TYPE, GEOFENCE_TRACKING_IDS_CODE);
		matcher.addURI(authority, GEOFENCE_REGISTERED_ALL_TYPE, GEOFENCE_REGISTERED_CODE);
        matcher.addURI(authority, GEOFENCE_REGISTERED_TYPES_ALL_TYPE, GEOFENCE_REGISTERED_TYPES_CODE);

		return matcher;
	}


	/**
	 * Notifications are stored in the events table, so this returns the events URI.
	 */
	public static Uri getGeofenceNotificationsUri() {
		return GEOFENCE_EVENTS_CONTENT_URI;
	}

	public static Uri getGeofenceRegisteredTypesUri() {
		return GEOFENCE_REGISTERED_TYPES_CONTENT_URI;
	}

	public static Uri getGeofenceRegisteredUri() {
		return GEOFENCE_REGISTERED_CONTENT_URI;
	}

	public static Uri getGeofenceTrackingIdsUri() {
		return GEOFENCE_TRACKING_IDS_CONTENT_URI;
	}

	public static Uri getGeofencedBrochuresUri() {
		return GEOFENCE_BROCHURES_CONTENT_URI;
	}

	/**
	 * The id URI that insert returns, e.g. .../allGeofenceEvents/12, has an extra segment, matches
	 * no pattern and throws here, as does any unknown path.
	 */
	private String getTableForUri(Uri uri) {
		switch(uriMatcher.match(uri)){
			case GEOFENCE_BROCHURES_CODE:
				return GEOFENCE_BROCHURES_TABLE_NAME;
			case GEOFENCE_EVENTS_CODE:
				return GEOFENCE_EVENTS_TABLE_NAME;
			case GEOFENCE_TRACKING_IDS_CODE:
				return GEOFENCE_TRACKING_IDS_TABLE_NAME;
			case GEOFENCE_REGISTERED_CODE:
				return GEOFENCE_REGISTERED_TABLE_NAME;
			case GEOFENCE_REGISTERED_TYPES_CODE:
				return GEOFENCE_REGISTERED_TYPES_TABLE_NAME;
			default:
				throw new IllegalArgumentException("No such table!");
		}
	}

	@Override
	public boolean onCreate() {
		// Does no work here; each operation fetches the shared helper and opens the database on
		// demand.
		return true;
	}

	@Override
	public int bulkInsert(Uri uri, ContentValues[] values) {
		// Every row goes into one transaction, so the inserts are committed together; an exception
		// thrown inside rolls them all back in endTransaction.
		SQLiteDatabase db = DatabaseHelper.getHelper(getContext()).getWritableDatabase();
		db.beginTransaction();
		try {
			for (ContentValues cv : values) {
				db.insert(getTableForUri(uri), null, cv);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
		// Reports the size of the input array rather than counting rows the loop inserted.
		return values.length;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		// Returns the number of rows deleted; a null selection removes every row of the table.
		return DatabaseHelper.getHelper(getContext()).getWritableDatabase().delete(getTableForUri(uri), selection, selectionArgs);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// SQLiteDatabase.insert returns -1 on failure instead of throwing, and that value is
		// appended as the last path segment just like a real row id.
		long id = DatabaseHelper.getHelper(getContext()).getWritableDatabase()
				.insert(getTableForUri(uri), null, values);
		return uri.buildUpon().appendPath(String.valueOf(id)).build();
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {

		// Passes no GROUP BY or HAVING; the caller must close the returned cursor.
		return DatabaseHelper.getHelper(getContext()).getWritableDatabase()
				.query(getTableForUri(uri), projection, selection,
						selectionArgs, null, null, sortOrder);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {

		// Returns the number of rows changed; a null selection updates every row.
		return DatabaseHelper.getHelper(getContext()).getWritableDatabase()
				.update(getTableForUri(uri), values, selection, selectionArgs);
	}

	// Table interface definitions

	public interface GeofenceBrochure {
		String ID = "_id";
		String BROCHURE_ID = "brochureId";
	}

	/**
	 * Column names for the GeofenceEvents table; GEOFENCE_ID names the column trackingGeofenceId.
	 */
	public interface GeofenceNotification {
		String ID = "_id";
		String STORE_ID = "storeId";
		String GEOFENCE_ID = "trackingGeofenceId";
		String RETAILER_ID = "retailerId";
		String NOTIFICATION_TIME = "notificationTime";
		String NOTIFICATION_TYPE = "notificationType";
	}

	public interface GeofenceTrackingId {
		String ID = "_id";
		String GEOFENCE_ID = "geofenceId";
		String TRACKING_ID = "trackingId";
	}

	public interface GeofenceRegistered {
		String ID = "_id";
		String STORE_ID = "storeId";
	}

	/**
	 * These column names are snake_case (store_id) while other tables use storeId, so queries must
	 * take the constant from the matching interface.
	 */
	public interface GeofenceRegisteredTypes {
		String ID = "_id";
		String STORE_ID = "store_id";
		String TYPE = "type";
		String PUBLISHER_ID = "publisher_id";
		String WEIGHT = "weight";
	}

	/**
	 * One instance per process, shared by every provider call, so all of them go through the same
	 * SQLiteDatabase.
	 */
	public static class DatabaseHelper extends SQLiteOpenHelper {

		private static DatabaseHelper instance;

		private DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		/**
		 * Synchronized so concurrent first calls cannot build two helpers; the context of the
		 * first call is the one used.
		 */
		static synchronized DatabaseHelper getHelper(Context context) {
			if (instance == null)
				instance = new DatabaseHelper(context);
			return instance;
		}

		/**
		 * Chooses the source table by the schema version being upgraded from: e.g. from version 4
		 * it reads Geofences and then drops it, from version 7 it reads GeofenceRegistered.
		 */
		private List<String> getPreviouslyRegisteredGeofences(SQLiteDatabase db, int fromVersion) {

			// geofences are kept in different tables in different versions
			List<String> previouslyRegisteredGeofence;
			if (fromVersion < 5) {
				// The old table is read before it is dropped; the DROP runs even when this read
				// fails and yields null.
				previouslyRegisteredGeofence = getPreviouslyRegisteredGeofences(db, GEOFENCE_OLD_TABLE_NAME);
				// drop old table - we will never be using it again.
				db.execSQL("DROP TABLE IF EXISTS " + GEOFENCE_OLD_TABLE_NAME);
			}
			else {
				previouslyRegisteredGeofence = getPreviouslyRegisteredGeofences(db, GEOFENCE_REGISTERED_TABLE_NAME);
			}

			return previouslyRegisteredGeofence;
		}

		/**
		 * Each id becomes a new row holding only storeId, so its _id is assigned afresh by
		 * AUTOINCREMENT.
		 */
		private void insertPreviouslyRegisteredGeofences(SQLiteDatabase db, List<String> previouslyRegisteredGeofences) {
			try {
				String key = GeofenceRegistered.STORE_ID;

				for (String id : previouslyRegisteredGeofences) {
					ContentValues values = new ContentValues(1);
					// The id is put as text; the column's INTEGER affinity stores numeric text as
					// an integer.
					values.put(key, id);
					db.insert(
									GEOFENCE_REGISTERED_TABLE_NAME,
									null,
									values
					);
				}
			}
			catch (Exception e) {
				// An exception ends the loop, so rows inserted before it stay and later ids are
				// skipped.
				Hipster.e(e, "Failed to insert previously registered geofences.");
			}
		}

		/**
		 * Uses CREATE TABLE without IF NOT EXISTS, so it expects none of the five tables to exist.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {

			// create brochure table
			db.execSQL(getGeofenceBrochureCreateQuery());

			// create event table
			db.execSQL(getGeofenceEventsCreateQuery());

			// create registered table
			db.execSQL(getGeofenceRegisteredCreateQuery());

			// create registered types table
			db.execSQL(getGeofenceRegisteredTypesCreateQuery());

			// create tracking ids table
			db.execSQL(getGeofenceTrackingIdCreateQuery());
		}

		/**
		 * Reads the registered store ids before any DROP, because dropping GeofenceRegistered
		 * first would lose them.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {


			// Besides from version 0, also check old tables, and preserve their contents
			List<String> previouslyRegisteredGeofences =
							getPreviouslyRegisteredGeofences(db, oldVersion);

			// Don't destroy the database for fresh install version 0
			if (oldVersion != 0) {

				// Every current table is dropped and rebuilt from scratch; schema changes are not
				// migrated step by step.
				Hipster.i("Upgrading database from version %s to %s,"
								+ " which will destroy all old data", oldVersion, newVersion);

				// No support for incremental table updates
				db.execSQL("DROP TABLE IF EXISTS " + GEOFENCE_BROCHURES_TABLE_NAME);
				db.execSQL("DROP TABLE IF EXISTS " + GEOFENCE_EVENTS_TABLE_NAME);
				db.execSQL("DROP TABLE IF EXISTS " + GEOFENCE_REGISTERED_TYPES_TABLE_NAME);
				db.execSQL("DROP TABLE IF EXISTS " + GEOFENCE_REGISTERED_TABLE_NAME);
				db.execSQL("DROP TABLE IF EXISTS " + GEOFENCE_TRACKING_IDS_TABLE_NAME);

			}

			// ... and always re-create
			onCreate(db);

			// finally, re-insert previously registered geofences, if there are any
			if (previouslyRegisteredGeofences != null && previouslyRegisteredGeofences.size() > 0) {
				// Runs after onCreate so GeofenceRegistered exists again; a null list, meaning the
				// read failed, or an empty one inserts nothing.
				insertPreviouslyRegisteredGeofences(db, previouslyRegisteredGeofences);
			}

		}

		/**
		 * Returns an empty list when the table has no rows and null on any exception, such as a
		 * table that does not exist.
		 */
		private List<String> getPreviouslyRegisteredGeofences(SQLiteDatabase db, String tableName) {

			List<String> results;
			try {
				String key = GeofenceRegistered.STORE_ID;

				Cursor cursor = db.query(
								tableName,
								new String[]{key},
								null,
								null,
								null,
								null,
								null
				);

				// nothing in former database
				if (cursor == null || cursor.getCount() <= 0) {
					if (cursor != null) {
						cursor.close();
					}
					results = new ArrayList<>();
				} else {

					results = new ArrayList<>(cursor.getCount());

					// extract geofences previously registered
					while (cursor.moveToNext()) {

						// Index 0 is storeId, the only column in the projection.
						String storeId = cursor.getString(0);
						Hipster.d("get previous geofence with id: %s", storeId);
						results.add(storeId);
					}

					cursor.close();

				}

			} catch (Exception e) {
				Hipster.e(e, "failed to insert previously registered geofences.");
				results = null;
			}

			return results;

		}

		// Table creation calls

		static String getGeofenceBrochureCreateQuery() {
			return "CREATE TABLE " + GEOFENCE_BROCHURES_TABLE_NAME + " ("
							+ GeofenceBrochure.ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
							+ GeofenceBrochure.BROCHURE_ID + " INTEGER"
							+ ");";
		}

		static String getGeofenceEventsCreateQuery() {
			return "CREATE TABLE " + GEOFENCE_EVENTS_TABLE_NAME + " ("
							+ GeofenceNotification.ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
							+ GeofenceNotification.STORE_ID + " INTEGER,"
							+ GeofenceNotification.GEOFENCE_ID + " INTEGER, "
							+ GeofenceNotification.RETAILER_ID + " INTEGER, "
							+ GeofenceNotification.NOTIFICATION_TIME + " INTEGER, "
							+ GeofenceNotification.NOTIFICATION_TYPE + " INTEGER"
							+ ");";
		}

		static String getGeofenceRegisteredCreateQuery() {
			return "CREATE TABLE " + GEOFENCE_REGISTERED_TABLE_NAME + " ("
							+ GeofenceRegistered.ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
							+ GeofenceRegistered.STORE_ID + " INTEGER"
							+ ");";
		}

		/**
		 * store_id is declared to reference GeofenceRegistered._id, the row id, not its storeId
		 * column.
		 */
		static String getGeofenceRegisteredTypesCreateQuery() {
			return "CREATE TABLE " + GEOFENCE_REGISTERED_TYPES_TABLE_NAME + " ("
							+ GeofenceRegisteredTypes.ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
							+ GeofenceRegisteredTypes.STORE_ID + " INTEGER, "
							+ GeofenceRegisteredTypes.TYPE + " TEXT, "
							+ GeofenceRegisteredTypes.PUBLISHER_ID + " INTEGER, "
							+ GeofenceRegisteredTypes.WEIGHT + " REAL, "
							+ "FOREIGN KEY(" + GeofenceRegisteredTypes.STORE_ID + ") REFERENCES " + GEOFENCE_REGISTERED_TABLE_NAME + "(" + GeofenceRegistered.ID + ")"
							+ ");";
		}

		static String getGeofenceTrackingIdCreateQuery() {
			return "CREATE TABLE " + GEOFENCE_TRACKING_IDS_TABLE_NAME + " ("
							+ GeofenceTrackingId.ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
							+ GeofenceTrackingId.GEOFENCE_ID + " INTEGER, "
							+ GeofenceTrackingId.TRACKING_ID + " INTEGER"
							+ ");";
		}

	}

}
