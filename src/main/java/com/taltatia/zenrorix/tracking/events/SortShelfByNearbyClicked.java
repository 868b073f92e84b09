/*
 * Payload-free tracking event that passes the SORT_SHELF_BY_NEARBY_CLICKED type to the base
 * TrackingEvent constructor.
 */
package com.taltatia.zenrorix.tracking.events;

import com.taltatia.common.tracking.events.TrackingEvent;

public final class SortShelfByNearbyClicked extends TrackingEvent {

    public SortShelfByNearbyClicked() {
        super(com.taltatia.common.tracking.TrackingEventType.SORT_SHELF_BY_NEARBY_CLICKED);
    }
}
