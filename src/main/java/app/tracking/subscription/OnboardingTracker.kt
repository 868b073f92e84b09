/*
 * Sends OnboardingCompleted, with no properties, when onboarding is exited while the app settings
 * still have shouldShowTour set. Once that preference reads false, later exit events send nothing.
 */
package app.tracking.subscription

import settings.AppSettings
import com.taltatia.common.event.TrackingEvent
import marketing.AnalyticsEvent
import marketing.MarketingTracker
import onboarding.events.OnboardingExitEvent

class OnboardingTracker(
    marketingTracker: MarketingTracker,
    private val appSettings: AppSettings
) : MarketingEventTracker(marketingTracker) {
    override fun matches(trackingEvent: TrackingEvent) =
        trackingEvent is OnboardingExitEvent && isOnboardingPending()

    /**
     * Read on every match, so it uses the current preference value.
     */
    private fun isOnboardingPending() = appSettings.preferences.shouldShowTour

    override fun createEvent(trackingEvent: TrackingEvent) =
        AnalyticsEvent(
            name = "OnboardingCompleted",
            properties = emptyMap()
        )
}
