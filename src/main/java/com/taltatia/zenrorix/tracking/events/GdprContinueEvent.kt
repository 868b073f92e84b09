package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

/**
 * This event is triggered if the user clicked the continue button
 * @param isOnboarding inform if the GDPR notice was displayed on onboarding
 */
class GdprContinueEvent(val isOnboarding: Boolean) : TrackingEvent(TrackingEventType.GDPR_CONTINUE)
