package com.taltatia.zenrorix.geofences.radar;

/**
 * Facade for the Radar SDK.
 * <p/>
 * Currently this wrapper just supports track and metadata updates.
 */
public interface RadarWrapper {
    /**
     * Updates or sets metadata and userID on Radar
     */
    void setMetadataAndUserId();

    /**
     * Start tracking or update the tracking configuration of the Radar SDK
     */
    void track();
}
