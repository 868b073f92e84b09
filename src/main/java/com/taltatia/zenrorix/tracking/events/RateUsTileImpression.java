/*
 * Impression tracking event for the rate-us tile; it pairs the fixed RATE_US_TILE_UI_IMPRESSION
 * type with the tile's list position.
 */
package com.taltatia.zenrorix.tracking.events;

import com.taltatia.common.tracking.TrackingEventType;
import com.taltatia.common.tracking.events.TrackingEvent;
import com.taltatia.common.tracking.impression.scheduled.library.ImpressionTrackingData;

public final class RateUsTileImpression extends TrackingEvent implements ImpressionTrackingData {

    /**
     * Set once in the constructor and stored as given, with no range check.
     */
    private final int listPosition;

    public RateUsTileImpression(int listPosition) {
        super(TrackingEventType.RATE_US_TILE_UI_IMPRESSION);
        this.listPosition = listPosition;
    }

    public final int getListPosition() {
        return listPosition;
    }
}
