/*
 * Payload-free tracking event that passes the fixed GDPR_SHELF_CONTINUE type to the base
 * TrackingEvent constructor.
 */
package com.taltatia.zenrorix.tracking.events;

import com.taltatia.common.tracking.TrackingEventType;
import com.taltatia.common.tracking.events.TrackingEvent;

public final class GdprShelfContinueEvent extends TrackingEvent {

    public GdprShelfContinueEvent() {
        super(TrackingEventType.GDPR_SHELF_CONTINUE);
    }
}
