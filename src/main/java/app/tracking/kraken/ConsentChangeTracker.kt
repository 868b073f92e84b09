/*
 * Records a consent change. Each GdprConsentChangeEvent becomes a UserConsentChange event whose
 * UserConsentSnippet holds the event's full consent map and a summary of the one changed consent,
 * and is then sent through the tracking repository.
 */
package app.tracking.kraken

import analytics.snippets.UserChangedConsent
import analytics.snippets.UserConsentSnippet
import app.gdpr2.GdprConsentChangeEvent
import app.tracking.EventSubscriber
import app.tracking7.TrackingRepository
import consent3.simpleString
import kraken.event.EventName
import kotlin.reflect.KClass

class ConsentChangeTracker(private val tracker: TrackingRepository) : EventSubscriber<GdprConsentChangeEvent>() {

    override val eventClass: KClass<GdprConsentChangeEvent> = GdprConsentChangeEvent::class

    override suspend fun handleEvent(event: GdprConsentChangeEvent) {
        val krakenEvent = tracker.buildEvent(EventName.UserConsentChange, event)
        // The arguments are positional. The user action and the old policy version pass through as
        // null when absent, while the new policy version is always turned into a string.
        val userChangedConsent = UserChangedConsent(
                event.dataProcessorTrackingName,
                event.consentValue,
                event.userGdprAction?.simpleString(),
                event.newPrivacyPolicyVersion.toString(),
                event.oldPrivacyPolicyVersion?.toString())
        krakenEvent.snippets.add(UserConsentSnippet(
                event.consentMap, userChangedConsent))
        tracker.trackEvent(krakenEvent)
    }
}
