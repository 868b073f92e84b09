/*
 * Mirrors the allow case for GdprSettingDeny: it builds a UiInteraction event, names the consent
 * feature and the deny button in its interaction details, attaches consent_name, and sends it.
 */
package app.tracking.kraken

import analytics.snippets.InteractionDetailsSnippet
import analytics.krakenString
import app.gdpr2.GdprSettingDeny
import app.tracking.EventSubscriber
import app.tracking4.toConsentSettingsFeatureName
import app.tracking7.TrackingRepository
import kraken.event.EventName
import kotlin.reflect.KClass

class ConsentDenyTracker(private val tracker: TrackingRepository) : EventSubscriber<GdprSettingDeny>() {

    override val eventClass: KClass<GdprSettingDeny> = GdprSettingDeny::class

    override suspend fun handleEvent(event: GdprSettingDeny) {
        val krakenEvent = tracker.buildEvent(EventName.UiInteraction, event)
        // The feature name comes from the event's gdprType, so allow and deny events for one
        // setting share it and differ only in the element.
        krakenEvent.snippets.add(InteractionDetailsSnippet(
            event.gdprType.toConsentSettingsFeatureName().krakenString(),
            element = "deny_button"))
        krakenEvent.addCustomAttribute("consent_name", event.consentName)
        tracker.trackEvent(krakenEvent)
    }

}
