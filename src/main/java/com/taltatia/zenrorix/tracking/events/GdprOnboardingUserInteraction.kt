/*
 * A tracking event of type ONBOARDING_GDPR_USER_INTERACTION that records which GdprInteractionType
 * happened during onboarding.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

data class GdprOnboardingUserInteraction(val gdprInteractionType: GdprInteractionType) :
    TrackingEvent(TrackingEventType.ONBOARDING_GDPR_USER_INTERACTION)
