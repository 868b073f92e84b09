package app.tracking.kraken

import analytics.snippets.AppStartDetailsSnippet
import app.tracking7.TrackingRepository
import app.tracking4.TrackingEventHandler
import com.taltatia.common.event.TrackingEvent
import kraken.event.EventName
import onboarding.events.OnboardingExitEvent

/**
 * Sends an onboarding complete event with [AppStartDetailsSnippet].
 */
class OnboardingCompleteHandler(
    private val krakenV3Tracker: TrackingRepository
): TrackingEventHandler() {

    override suspend fun handle(event: TrackingEvent) {
        if (event !is OnboardingExitEvent) return
        // Only OnboardingExitEvent is handled. The snippet's source and startMode are fixed;
        // nothing from the event goes into them.
        val krakenEvent = krakenV3Tracker.buildEvent(EventName.OnboardingComplete, event)
        krakenEvent.snippets += AppStartDetailsSnippet(
            source = "Direct",
            startMode = "cold"
        )
        krakenV3Tracker.trackEvent(krakenEvent)
    }

}
