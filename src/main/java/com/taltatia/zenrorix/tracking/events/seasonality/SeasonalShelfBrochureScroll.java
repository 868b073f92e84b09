/*
 * Marker event recorded when the user scrolls the seasonal brochure shelf; it carries only the
 * SEASONAL_BROCHURE_SHELF_SCROLL type, with no extra fields.
 */
package com.taltatia.zenrorix.tracking.events.seasonality;

import com.taltatia.common.tracking.TrackingEventType;
import com.taltatia.common.tracking.events.TrackingEvent;

/**
 * User scrolled the seasonal brochure shelf
 */

public final class SeasonalShelfBrochureScroll extends TrackingEvent {

    public SeasonalShelfBrochureScroll() {
        super(TrackingEventType.SEASONAL_BROCHURE_SHELF_SCROLL);
    }
}
