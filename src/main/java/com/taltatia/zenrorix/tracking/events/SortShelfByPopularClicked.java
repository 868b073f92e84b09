/*
 * Payload-free tracking event that passes the SORT_SHELF_BY_POPULAR_CLICKED type to the base
 * TrackingEvent constructor.
 */
package com.taltatia.zenrorix.tracking.events;

import com.taltatia.common.tracking.events.TrackingEvent;

public final class SortShelfByPopularClicked extends TrackingEvent {

    public SortShelfByPopularClicked() {
        super(com.taltatia.common.tracking.TrackingEventType.SORT_SHELF_BY_POPULAR_CLICKED);
    }
}
