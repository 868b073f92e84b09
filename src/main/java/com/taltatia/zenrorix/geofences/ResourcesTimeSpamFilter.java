/*
 * Decides whether a geofence notification may be shown by asking storage about recent
 * notifications within two time windows read from integer resources. A notification passes only if
 * none was recorded in the general window and none was recorded for this retailer in the retailer
 * window.
 */
package com.taltatia.zenrorix.geofences;

import android.content.Context;

import com.taltatia.zenrorix.geofences.storage.GeofenceStorage;

import fr.taltatia.android.R;

/**
 * The filter uses values in resources for specifying the time in which no more
 * notifications will be shown.
 */
public class ResourcesTimeSpamFilter implements TimeSpamFilter {

    private final GeofenceStorage mStorage;
    private final Context mContext;


    public ResourcesTimeSpamFilter(GeofenceStorage storage, Context context) {
        mStorage = storage;
        mContext = context;
    }

    @Override
    public boolean shouldNotify(long retailerId) {
        // One timestamp is captured and reused, so both storage checks measure from the same
        // instant.
        long now = System.currentTimeMillis();
        // The && short-circuits, so the retailer check is skipped when the general check already
        // finds a recent notification. The cast to int wraps retailer ids above Integer.MAX_VALUE.
        return !mStorage.hasNotification(now,
                                         mContext.getResources().getInteger(R.integer.geofence_notification_timelimit_general))
                && !mStorage.hasNotificationForRetailer(now,
                                                          mContext.getResources().getInteger(R.integer.geofence_notification_timelimit_retailer),
                                                          (int) retailerId);
    }
}
