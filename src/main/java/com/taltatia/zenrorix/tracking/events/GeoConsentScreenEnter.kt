package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

/**
 * Tracks that the geo consent screen was shown.
 */
class GeoConsentScreenEnter : TrackingEvent(TrackingEventType.GEO_CONSENT_SCREEN_ENTER)
