/*
 * Payload-free tracking event that passes the GDPR_GEO_CONSENT_DENIED type to the base
 * TrackingEvent constructor.
 */
package com.taltatia.zenrorix.tracking.events;

import com.taltatia.common.tracking.TrackingEventType;
import com.taltatia.common.tracking.events.TrackingEvent;

public final class OnboardingGeoConsentDenied extends TrackingEvent {

    public OnboardingGeoConsentDenied() {
        super(TrackingEventType.GDPR_GEO_CONSENT_DENIED);
    }
}
