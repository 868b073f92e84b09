/*
 * Payload-free tracking event that passes the SHELF_SCROLLED_TO_TOP type to the base TrackingEvent
 * constructor.
 */
package com.taltatia.zenrorix.tracking.events;

import com.taltatia.common.tracking.events.TrackingEvent;

public final class ShelfScrolledToTop extends TrackingEvent {

    public ShelfScrolledToTop() {
        super(com.taltatia.common.tracking.TrackingEventType.SHELF_SCROLLED_TO_TOP);
    }
}
