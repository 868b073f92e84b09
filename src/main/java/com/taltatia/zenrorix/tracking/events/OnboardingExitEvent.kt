/*
 * Tracking event with no payload whose type, ONBOARDING_EXIT, is its only information.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

class OnboardingExitEvent : TrackingEvent(TrackingEventType.ONBOARDING_EXIT)
