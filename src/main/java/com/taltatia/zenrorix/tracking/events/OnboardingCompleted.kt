/*
 * Tracking event with no payload that signals ONBOARDING_COMPLETED through its type alone.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

class OnboardingCompleted : TrackingEvent(TrackingEventType.ONBOARDING_COMPLETED)
