/*
 * Tracking event of type SEASONAL_SHELF_UI_IMPRESSION that carries the content id of the seasonal
 * shelf, and can serve as impression tracking data.
 */
package com.taltatia.zenrorix.shelf.events;

import androidx.annotation.NonNull;

import com.taltatia.common.tracking.TrackingEventType;
import com.taltatia.common.tracking.events.TrackingEvent;
import com.taltatia.common.tracking.impression.scheduled.library.ImpressionTrackingData;

public final class SeasonalShelfImpression extends TrackingEvent implements ImpressionTrackingData {
    @NonNull
    private final String contentId;

    /**
     * contentId is stored as given; the NonNull annotation states the rule, but no check runs
     * here.
     */
    public SeasonalShelfImpression(@NonNull String contentId) {
        super(TrackingEventType.SEASONAL_SHELF_UI_IMPRESSION);

        this.contentId = contentId;
    }

    public final String getContentId() {
        return this.contentId;
    }
}
