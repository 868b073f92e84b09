package com.taltatia.zenrorix.geofences.v2;

import androidx.room.j_2;

/**
 * {@link j_2} for the notifications.
 */
public abstract class GeofenceV2RoomDatabase extends j_2 {

    /**
     * Creates and returns a {@link NotificationDao}.
     *
     * @return a dao over notifications.
     */
    public abstract NotificationDao notificationDao();
}
