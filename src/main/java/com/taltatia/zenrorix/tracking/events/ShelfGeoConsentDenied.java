/*
 * Payload-free tracking event that passes the GDPR_SHELF_GEO_CONSENT_DENIED type to the base
 * TrackingEvent constructor.
 */
package com.taltatia.zenrorix.tracking.events;

import com.taltatia.common.tracking.TrackingEventType;
import com.taltatia.common.tracking.events.TrackingEvent;

public final class ShelfGeoConsentDenied extends TrackingEvent {

    public ShelfGeoConsentDenied() {
        super(TrackingEventType.GDPR_SHELF_GEO_CONSENT_DENIED);
    }
}
