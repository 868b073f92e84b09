/*
 * A tracking event of type ONBOARDING_MANUAL_LOCATION that records which ManualLocationEventType
 * happened during onboarding.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

data class OnboardingManualLocationEvent(val eventType: ManualLocationEventType) :
    TrackingEvent(TrackingEventType.ONBOARDING_MANUAL_LOCATION)
