package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

/**
 * This event is triggered every time a decision is made
 * @param isOnboarding True when the operation that triggered consent is part of the onboarding (e.g. startup), False otherwise (e.g. favorites)
 * @param isAllowed True if user allow access geofence, otherwise false
 */
class GdprGeoConsentConfirmed(
    val isOnboarding: Boolean,
    val isAllowed: Boolean
) : TrackingEvent(TrackingEventType.GDPR_GEO_CONSENT_CONFIRMED)
