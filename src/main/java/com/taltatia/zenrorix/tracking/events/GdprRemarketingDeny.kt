package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

/**
 * This event is triggered if the user denied the remarketing
 * @param consentName the name of the defined consent set by remote configuration
 */
data class GdprRemarketingDeny(val consentName: String) : TrackingEvent(TrackingEventType.GDPR_REMARKETING_DENY)
