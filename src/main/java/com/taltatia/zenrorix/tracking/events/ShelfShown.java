/*
 * Payload-free tracking event that passes the SHELF_SHOWN type to the base TrackingEvent
 * constructor.
 */
package com.taltatia.zenrorix.tracking.events;

import com.taltatia.common.tracking.events.TrackingEvent;

public final class ShelfShown extends TrackingEvent {

    public ShelfShown() {
        super(com.taltatia.common.tracking.TrackingEventType.SHELF_SHOWN);
    }
}
