package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

/**
 * This event is triggered if the user allowed the remarketing
 * @param consentName the name of the defined consent set by remote configuration
 */
data class GdprRemarketingAllow(val consentName: String) : TrackingEvent(TrackingEventType.GDPR_REMARKETING_ALLOW)
