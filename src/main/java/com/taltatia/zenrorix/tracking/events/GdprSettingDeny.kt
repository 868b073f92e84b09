/*
 * Tracking event typed GDPR_CONSENT_DENY that carries the consent name and an onboarding flag.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

data class GdprSettingDeny(
    val isOnboarding: Boolean,
    val consentName: String
) : TrackingEvent(TrackingEventType.GDPR_CONSENT_DENY)
