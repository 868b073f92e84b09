/*
 * Tracking event for entering onboarding; it carries no data of its own.
 */
package onboarding.events

import com.taltatia.common.event.TrackingEvent

internal class OnboardingEnterEvent : TrackingEvent()
