package com.taltatia.zenrorix.geofences.v2;

import com.taltatia.zenrorix.geofences.v2.model.NotificationDatabaseModel;
import com.taltatia.zenrorix.tracking.platforms.mam.GeofenceTrackingInfo;
import com.taltatia.zenrorix.util.Mapper;

/**
 * A mapper from the stored notification model to the geofence tracking info model.
 */
public final class GeofenceTrackingInfoMapper implements Mapper<NotificationDatabaseModel, GeofenceTrackingInfo> {

    /**
     * Shared stateless instance; the private constructor keeps this the only one.
     */
    public static final GeofenceTrackingInfoMapper INSTANCE = new GeofenceTrackingInfoMapper();

    /**
     * Creates a {@link GeofenceTrackingInfo} out of the given {@link NotificationDatabaseModel}.
     *
     * @param from to map from.
     * @return the mapped geofence tracking info.
     */
    @Override
    public GeofenceTrackingInfo map(NotificationDatabaseModel from) {
        // The stored request ID text must be a decimal long, e.g. "1042" becomes 1042L; anything
        // else, including null, makes Long.parseLong throw NumberFormatException.
        return new GeofenceTrackingInfo(
                Long.parseLong(from.getRequestId()),
                from.getGeofenceTrackingId(),
                from.getTransitionType(),
                from.getNotificationType(),
                from.getGeofenceTypes(),
                from.getPublisherIds(),
                from.getBrochureIds(),
                from.getGpsTime()
        );
    }

    private GeofenceTrackingInfoMapper() {
    }
}
