/*
 * Persists geofence bookkeeping through a ContentResolver against URIs exposed by
 * GeofencesProvider. It covers registered stores with their weighted types, tracking IDs per
 * geofence, sent notifications, and brochures already notified. Methods issue queries, inserts,
 * bulk inserts or deletes and close any cursor they open in a finally block. Notification checks
 * compare stored notificationTime values against theTime minus a gap in hours, and brochure
 * filtering subtracts the stored notified set from a candidate list. No state is held beyond the
 * Context, so every call goes to the provider.
 */
package com.taltatia.zenrorix.geofences.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltatia.common.log.Hipster;
import com.taltatia.zenrorix.geofences.GeofenceNotification;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class GeofenceStorageImpl implements GeofenceStorage {

    /**
     * Milliseconds in one hour, 3,600,000, used to turn an hour gap into a millisecond offset.
     */
    private final static int ONE_HOUR = 60 * 60 * 1000;
    private final Context context;

    public GeofenceStorageImpl(Context context) {
        this.context = context;
    }

    /**
     * Reads every type row for one store. Rows pass through a HashSet, so rows that are equal by
     * Type's equals and hashCode collapse into one and row order is lost. A missing cursor or no
     * rows gives an empty list, and the cursor is closed even if reading throws.
     */
    private List<Type> getGeofenceTypes(long storeId) {
        Cursor cursor = null;
        List<Type> storeCategories = null;
        try {
            cursor = context.getContentResolver().query(GeofencesProvider.getGeofenceRegisteredTypesUri(),
                    new String[]{"_id", "store_id", "publisher_id", "type", "weight"},
                    "store_id=?",
                    new String[]{String.valueOf(storeId)}, null);

            HashSet<Type> hashSet = new HashSet<>();
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    Type type = new Type(cursor.getString(cursor.getColumnIndex("type")),
                                         cursor.getLong(cursor.getColumnIndex("publisher_id")),
                                         cursor.getDouble(cursor.getColumnIndex("weight")),
                                         cursor.getLong(cursor.getColumnIndex("store_id")));
                    hashSet.add(type);
                }
            }
            storeCategories = new ArrayList<>(hashSet);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return storeCategories;
    }

    /**
     * Reads the brochureId column of every row in the geofenced brochures table; brochureIds only
     * sizes the result list and does not filter the query. A read error is logged and the IDs read
     * before it are returned, and a null cursor gives an empty list.
     */
    private List<Long> getNotifiedBrochures(List<Long> brochureIds) {
        final String[] columns = {"brochureId"};
        Cursor c = this.context.getContentResolver().query(GeofencesProvider.getGeofencedBrochuresUri(), columns, null, null, null);
        List<Long> result = new ArrayList<>(brochureIds.size());
        if (c != null) {
            try {
                while (c.moveToNext()) {
                    result.add(c.getLong(0));
                }
            } catch (Exception e) {
                Hipster.e(e, "Error reading notified brochures from DB. ");
            } finally {
                c.close();
            }
        }
        return result;
    }

    private void logError(long storeId) {
        Hipster.e("Tried to read empty geofence type from DB! Store ID: %s",storeId).send();
    }

    /**
     * Remove all brochures from "geofenced brochures"
     */
    @Override
    public void clearMarkedBrochures() {
        this.context.getContentResolver().delete(GeofencesProvider.getGeofencedBrochuresUri(), null, null);
    }

    /**
     * Remove all geofence notifications
     */
    @Override
    public void clearNotifications() {
        this.context.getContentResolver().delete(GeofencesProvider.getGeofenceNotificationsUri(), null, null);
    }

    /**
     * Remove all registered geofences from internal storage
     */
    @Override
    public void clearRegisteredGeofences() {
        this.context.getContentResolver().delete(GeofencesProvider.getGeofenceRegisteredUri(), null, null);
    }

    /**
     * Deletes every tracking-ID row for this geofence, passing the ID as a bound argument.
     */
    @Override
    public void deleteGeofenceTrackingId(long geofenceId) {
        final String selection = "geofenceId=?";
        final String[] args = new String[]{String.valueOf(geofenceId)};
        this.context.getContentResolver().delete(GeofencesProvider.getGeofenceTrackingIdsUri(), selection, args);
    }

    /**
     * Return brochures that should receive notifications. (in 'brochureIds' but not in 'geofenced_brochures' table)
     *
     * @param brochureIds List of all brochures
     * @return List of brochures that should receive a notification
     */
    @Override
    public List<Long> getBrochuresToBeNotified(List<Long> brochureIds) {
        // Order and duplicates of brochureIds are kept: with input [5, 8, 5] and 8 already stored,
        // the result is [5, 5]. Each check scans the stored list with contains().
        final List<Long> alreadyNotified = getNotifiedBrochures(brochureIds);
        final List<Long> unnotified = new ArrayList<>(brochureIds.size());
        for (Long id : brochureIds) {
            if (!alreadyNotified.contains(id)) {
                // not found - add to the list of unread
                unnotified.add(id);
            }
        }
        return unnotified;
    }

    /**
     * Get geofence tracking id
     *
     * @param geofenceId The geofence id
     * @return tracking ID reserved in the DB
     */
    @Override
    public long getGeofenceTrackingId(long geofenceId) {
        final String selection = "geofenceId=?";
        final String[] args = new String[]{String.valueOf(geofenceId)};
        // -1 is returned when no row matches or the provider returns no cursor; if several rows
        // match, only the first row's trackingId is used.
        long trackingId = -1;
        Cursor c = null;
        try {
            c = this.context.getContentResolver().query(GeofencesProvider.getGeofenceTrackingIdsUri(), null, selection, args, null);
            if(c != null && c.moveToFirst()) {
                trackingId = c.getLong(c.getColumnIndex("trackingId"));
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return trackingId;
    }

    @Override
    public boolean hasNotification(long theTime, int timeGap) {
        String[] projection = {"_id"};
        // Cutoff is theTime minus timeGap hours: theTime 100,000,000 with timeGap 24 subtracts
        // 86,400,000, giving notificationTime>13600000 AND notificationType!=-1. Rows of type -1
        // never count, and the comparison is strict, so a row exactly at the cutoff is excluded.
        String selection = "notificationTime" + ">" + (theTime - (timeGap * ONE_HOUR) )
                            + " AND " + "notificationType" + "!=" + -1;

        Cursor c = null;
        boolean found = false;
        try {
            c = this.context.getContentResolver().query(GeofencesProvider.getGeofenceNotificationsUri(), projection, selection, null, null);
            // Any matching row makes the result true; only the row count is inspected, not the
            // rows.
            if(c != null && c.getCount() > 0) {
                found = true;
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return found;

    }

    @Override
    public boolean hasNotificationForRetailer(long theTime, int timeGap, int retailerId) {
        String[] projection = {"_id"};
        // Same time cutoff and type filter as hasNotification, plus a retailerId filter passed as
        // a bound argument.
        String selection = "retailerId" + "= ? AND " + "notificationTime" + ">" + (theTime - (timeGap * ONE_HOUR) )
                + " AND " + "notificationType" + "!=" + -1;
        String[] selectionArgs = {String.valueOf(retailerId)};

        Cursor c = null;
        boolean found = false;
        try {
            c = this.context.getContentResolver().query(GeofencesProvider.getGeofenceNotificationsUri(), projection, selection, selectionArgs, null);
            if(c != null && c.getCount() > 0) {
                found = true;
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return found;
    }

    /**
     * Insert geofence notification information
     *
     * @param geofenceNotification item to be saved
     */
    @Override
    public void insertGeofenceNotification(GeofenceNotification geofenceNotification) {
        // These column names are the ones hasNotification and hasNotificationForRetailer filter
        // on, so a stored notification of type -1 is kept but never counted by either check.
        final ContentValues values = new ContentValues();
        values.put("storeId", geofenceNotification.getStoreId());
        values.put("trackingGeofenceId", geofenceNotification.getGeofenceId());
        values.put("retailerId", geofenceNotification.getRetailerId());
        values.put("notificationTime", geofenceNotification.getNotificationTime());
        values.put("notificationType", geofenceNotification.getType());
        this.context.getContentResolver().insert(GeofencesProvider.getGeofenceNotificationsUri(), values);
    }

    /**
     * Add new brochure IDs to "geofenced_brochures" table
     *
     * @param brochureIds IDs of the brochures to mark as notified
     */
    @Override
    public int markBrochuresAsNotified(List<Long> brochureIds) {
        // Builds one ContentValues row per ID and sends them all in a single bulkInsert, returning
        // the count the resolver reports.
        List<ContentValues> list = new ArrayList<>(brochureIds.size());
        for (Long id : brochureIds) {
            ContentValues values = new ContentValues();
            values.put("brochureId", id);
            list.add(values);
        }
        ContentValues[] valuesArray = list.toArray(new ContentValues[list.size()]);
        return this.context.getContentResolver().bulkInsert(GeofencesProvider.getGeofencedBrochuresUri(),
                valuesArray);
    }

    /**
     * Add new geofence info IDs to geofences table
     *
     * @param storeInfos GeofenceStoreInfo items
     */
    @Override
    public int persistRegisteredGeofences(List<GeofenceStoreInfo> storeInfos) {
        // Builds two row sets: one storeId row per store and one row per Type. Each type row takes
        // its store_id from the Type itself rather than from the enclosing GeofenceStoreInfo.
        final List<ContentValues> stores = new ArrayList<>(storeInfos.size());
        final List<ContentValues> types = new ArrayList<>();
        for (GeofenceStoreInfo geofenceStoreInfo : storeInfos) {
            ContentValues valueStore = new ContentValues();
            valueStore.put("storeId", geofenceStoreInfo.getStoreId());
            stores.add(valueStore);
            for(Type type : geofenceStoreInfo.getTypes()){
                ContentValues valueType = new ContentValues();
                valueType.put("store_id", type.storeId);
                valueType.put("publisher_id", type.publisherId);
                valueType.put("type", type.type);
                valueType.put("weight", type.weight);
                types.add(valueType);

            }
        }
        final ContentValues[] valuesArray = stores.toArray(new ContentValues[stores.size()]);
        // Stores are inserted before types, and only the store insert count is returned to the
        // caller.
        int storesSave = this.context.getContentResolver().bulkInsert(GeofencesProvider.getGeofenceRegisteredUri(), valuesArray);

        final ContentValues[] valueTypesArray = types.toArray(new ContentValues[types.size()]);
        this.context.getContentResolver().bulkInsert(GeofencesProvider.getGeofenceRegisteredTypesUri(), valueTypesArray);
        return storesSave;
    }

    /**
     * Returns geofence store info by store id
     *
     * @param storeId store id
     * @return Store info
     */
    @Override
    public GeofenceStoreInfo queryRegisteredGeofenceById(long storeId) {
        // Never returns null: an unknown storeId yields a GeofenceStoreInfo with an empty type
        // list, since only the types table is queried.
        return new GeofenceStoreInfo(storeId, getGeofenceTypes(storeId));
    }

    /**
     * Return a list of store IDs that are in the registered stores table
     *
     * @return List of registered store IDs
     */
    @Override
    public List<String> queryRegisteredGeofenceIdList() {
        final String[] columns = {"storeId"};
        List<String> result = new ArrayList<>();
        Cursor c = null;
        try {
            c = this.context.getContentResolver().query(GeofencesProvider.getGeofenceRegisteredUri(), columns, null, null, null);
            // IDs are read as longs and returned as decimal strings; the null check in the loop
            // condition makes a missing cursor yield an empty list.
            while (c != null && c.moveToNext()) {
                result.add(Long.toString(c.getLong(c.getColumnIndex("storeId"))));
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return result;
    }

    /**
     * Save tracking ID for a geofence
     *
     * @param geofenceId The geofence ID
     * @param trackingId The tracking ID created by the provider
     */
    @Override
    public void saveGeofenceTrackingId(long geofenceId, long trackingId) {
        // Inserts a geofenceId/trackingId row; getGeofenceTrackingId later reads the first
        // matching row, and deleteGeofenceTrackingId removes all of them.
        final ContentValues values = new ContentValues();
        values.put("geofenceId", geofenceId);
        values.put("trackingId", trackingId);
        this.context.getContentResolver().insert(GeofencesProvider.getGeofenceTrackingIdsUri(), values);
    }
}
