/*
 * Tracking event typed GDPR_CONSENT_ALLOW that carries the consent name and an onboarding flag.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

data class GdprSettingAllow(
    val isOnboarding: Boolean,
    val consentName: String
) : TrackingEvent(TrackingEventType.GDPR_CONSENT_ALLOW)
