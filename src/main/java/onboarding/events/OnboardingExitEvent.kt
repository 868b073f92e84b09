/*
 * Tracking event for leaving onboarding, recording whether location opt-in was given.
 */
package onboarding.events

import com.taltatia.common.event.TrackingEvent

internal data class OnboardingExitEvent(
    internal val optedInLocation: Boolean
) : TrackingEvent()
