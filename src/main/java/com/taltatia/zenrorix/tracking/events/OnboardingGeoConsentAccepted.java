/*
 * Payload-free tracking event that passes the GDPR_GEO_CONSENT_ACCEPTED type to the base
 * TrackingEvent constructor.
 */
package com.taltatia.zenrorix.tracking.events;

import com.taltatia.common.tracking.TrackingEventType;
import com.taltatia.common.tracking.events.TrackingEvent;

public final class OnboardingGeoConsentAccepted extends TrackingEvent {

    public OnboardingGeoConsentAccepted() {
        super(TrackingEventType.GDPR_GEO_CONSENT_ACCEPTED);
    }
}
