package app.tracking.handler

import app.adjust.AdjustEventHandler
import app.favorites.tracking.FavoriteAdded
import com.taltatia.common.event.TrackingEvent
import onboarding.events.OnboardingEnterEvent
import onboarding.events.OnboardingExitEvent

/**
 * Adjust tracker event handler for the end of the onboarding: counts the favorites added between
 * [OnboardingEnterEvent] and [OnboardingExitEvent] and reports the count when the onboarding is
 * left.
 */
class PurchaseListener(tracker: AdjustEventHandler) : TrackingEventHandler(tracker) {

    private var isOnboarding = false
    private var favoritesAdded = 0

    override fun handle(trackingEvent: TrackingEvent) {
        when (trackingEvent) {
            is OnboardingEnterEvent -> {
                isOnboarding = true
                favoritesAdded = 0
            }
            is FavoriteAdded -> if (isOnboarding) favoritesAdded++
            is OnboardingExitEvent -> {
                isOnboarding = false
                tracker.setFavoritesCount(favoritesAdded.toString())
            }
        }
    }

    override fun accepts(trackingEvent: TrackingEvent): Boolean =
        trackingEvent is OnboardingEnterEvent ||
            trackingEvent is FavoriteAdded ||
            trackingEvent is OnboardingExitEvent
}
