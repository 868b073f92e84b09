/*
 * Turns each GdprSettingAllow event into a UiInteraction event, adds interaction details that name
 * the consent setting's feature and the allow button, attaches a consent_name attribute, and hands
 * the result to the tracking repository.
 */
package app.tracking.kraken

import analytics.snippets.InteractionDetailsSnippet
import analytics.krakenString
import app.gdpr2.GdprSettingAllow
import app.tracking.EventSubscriber
import app.tracking4.toConsentSettingsFeatureName
import app.tracking7.TrackingRepository
import kraken.event.EventName
import kotlin.reflect.KClass

class ConsentAllowTracker(private val tracker: TrackingRepository) : EventSubscriber<GdprSettingAllow>() {

    override val eventClass: KClass<GdprSettingAllow> = GdprSettingAllow::class

    override suspend fun handleEvent(event: GdprSettingAllow) {
        val krakenEvent = tracker.buildEvent(EventName.UiInteraction, event)
        krakenEvent.snippets.add(InteractionDetailsSnippet(
            event.gdprType.toConsentSettingsFeatureName().krakenString(),
            element = "allow_button"))
        // The attribute goes in after the snippet and before trackEvent, so the event that is sent
        // carries both.
        krakenEvent.addCustomAttribute("consent_name", event.consentName)
        tracker.trackEvent(krakenEvent)
    }
}
