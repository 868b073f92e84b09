/*
 * Payload-free tracking event that passes the SHELF_SCROLLED_AWAY_FROM_TOP type to the base
 * TrackingEvent constructor.
 */
package com.taltatia.zenrorix.tracking.events;

import com.taltatia.common.tracking.events.TrackingEvent;

public final class ShelfScrolledAwayFromTop extends TrackingEvent {

    public ShelfScrolledAwayFromTop() {
        super(com.taltatia.common.tracking.TrackingEventType.SHELF_SCROLLED_AWAY_FROM_TOP);
    }
}
