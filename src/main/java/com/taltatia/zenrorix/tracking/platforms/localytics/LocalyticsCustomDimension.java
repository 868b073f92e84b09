/*
 * Each constant carries a fixed integer index, set once in the constructor and read back through
 * getId; the indexes shown run from 0 to 8.
 */
package com.taltatia.zenrorix.tracking.platforms.localytics;

/**
 * Custom dimensions for Localytics
 */
public enum LocalyticsCustomDimension {

    NETWORK(0),
    LOGIN(1),
    FIREBASE_PERFORMANCE(3),
    GOOGLE_PLAY_SERVICES_VERSION(4),
    RANDOM_FIGURE(5),
    LOCATION_PERMISSION(6),
    PUSH_PERMISSION(7),
    USER_LOCATION(8);

    LocalyticsCustomDimension(final int id) {
        mId = id;
    }

    private final int mId;

    public int getId() {
        return mId;
    }
}
