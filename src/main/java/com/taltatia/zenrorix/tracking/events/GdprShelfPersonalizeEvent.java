/*
 * Payload-free tracking event that passes the fixed GDPR_SHELF_PERSONALIZE type to the base
 * TrackingEvent constructor.
 */
package com.taltatia.zenrorix.tracking.events;

import com.taltatia.common.tracking.TrackingEventType;
import com.taltatia.common.tracking.events.TrackingEvent;

public final class GdprShelfPersonalizeEvent extends TrackingEvent {

    public GdprShelfPersonalizeEvent() {
        super(TrackingEventType.GDPR_SHELF_PERSONALIZE);
    }
}
