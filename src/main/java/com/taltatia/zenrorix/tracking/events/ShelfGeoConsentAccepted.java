/*
 * Payload-free tracking event that passes the GDPR_SHELF_GEO_CONSENT_ACCEPTED type to the base
 * TrackingEvent constructor.
 */
package com.taltatia.zenrorix.tracking.events;

import com.taltatia.common.tracking.TrackingEventType;
import com.taltatia.common.tracking.events.TrackingEvent;

public final class ShelfGeoConsentAccepted extends TrackingEvent {

    public ShelfGeoConsentAccepted() {
        super(TrackingEventType.GDPR_SHELF_GEO_CONSENT_ACCEPTED);
    }
}
