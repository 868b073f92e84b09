package com.taltatia.zenrorix.geofences.v2;

import androidx.room.RoomDatabase;

/**
 * {@link RoomDatabase} for the notifications.
 */
public abstract class GeofenceV2RoomDatabase extends RoomDatabase {

    /**
     * Creates and returns a {@link NotificationDao}.
     *
     * @return a dao over notifications.
     */
    public abstract NotificationDao notificationDao();
}
