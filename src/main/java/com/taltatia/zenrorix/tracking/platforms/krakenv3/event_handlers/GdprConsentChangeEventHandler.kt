/*
 * Turns a consent change into a "user_consent_change" event with the tracker's app, geo, session
 * and device snippets. When the event is a GdprConsentChangeEvent, a consent snippet is added with
 * each SDK's allowance and the user's change. If the type matches but the class does not, the
 * event is still sent, only without the consent snippet. This differs from the sibling handlers,
 * which drop such events.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.gdpr.GdprOptInState
import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.GdprConsentChangeEvent
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.UserChangedConsent
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.UserConsentSnippet
import app.privacy.sdkTrackingName

internal class GdprConsentChangeEventHandler(
private val krakenV3Tracker: KrakenV3Tracker
) : TrackingEventHandler() {
    companion object {
        const val KEY_INTERNAL_TRACKING = "internalTracking"
        const val KEY_REMARKETING = "remarketing"
        const val KEY_THIRD_PARTY_TRACKING = "thirdParty"
        const val KEY_GEOCONSENT = "geoconsent"
    }

    /**
     * Maps the user's opt-in state to the action label for the consent snippet, and returns null
     * for null input. The when covers all four states, so adding a new state to the enum stops
     * this from compiling until a label is chosen for it.
     */
    private fun getGeoConsentAction(userGdprAction: GdprOptInState?): String? {
        return userGdprAction?.let {
            when(userGdprAction) {
                GdprOptInState.ACCEPT_ALL -> "accept_all"
                GdprOptInState.CUSTOM_SELECTION -> "confirm_settings"
                GdprOptInState.CORRECTION -> "correction"
                GdprOptInState.DENY_ALL -> "reject_all"
            }
        }
    }
    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)
        when (event.type) {
            TrackingEventType.GDPR_CONSENT_CHANGE -> {
                val krakenv3Event = krakenV3Tracker.createEvent("user_consent_change", event)
                krakenv3Event.snippets.apply {
                    add(krakenV3Tracker.appSnippet)
                    add(krakenV3Tracker.geoSnippet)
                    add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                    add(krakenV3Tracker.deviceSnippet)
                    (event as? GdprConsentChangeEvent)?.let { consentChangeEvent ->
                        val userConsentAllowances = consentChangeEvent.sdkList.map { sdkTrackingName(it.sdkId) to it.isAllowed }.toMap()
                        // The map just above keys each SDK's tracking name to its allowed flag. If
                        // two SDKs share a tracking name, toMap keeps the flag of the later one.
                        val geoConsentAction = getGeoConsentAction(consentChangeEvent.userGdprAction)
                        // This stays null when the event names no consent SDK, and that null is
                        // passed into UserChangedConsent.
                        val name = consentChangeEvent.consentSdk?.let { sdkTrackingName(it.id) }
                        val userConsentSnippet = UserConsentSnippet(userConsentAllowances,
                            UserChangedConsent(name,consentChangeEvent.consentValue,geoConsentAction))
                        add(userConsentSnippet)
                    }
                }

                krakenV3Tracker.sendEvent(krakenv3Event)
            }
            else -> return
        }
    }
}
