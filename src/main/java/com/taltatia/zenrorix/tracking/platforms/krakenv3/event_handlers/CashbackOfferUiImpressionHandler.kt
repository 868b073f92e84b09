/*
 * Sends a "ui_impression" event to the Kraken v3 tracker whenever a cashback offer impression is
 * reported. The handler keeps no state. It filters by event type, builds one event from the
 * tracker's four shared snippets plus impression details and content engagement, and sends it.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.impression.scheduled.android_specific.ContentType
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.CashbackOfferUiImpression
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.ContentEngagementSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.UiImpressionDetailsSnippet

class CashbackOfferUiImpressionHandler(
    private val krakenV3Tracker: KrakenV3Tracker
) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        if (event.type != TrackingEventType.CASHBACK_OFFER_UI_IMPRESSION) return

        // Unchecked cast: any event carrying the CASHBACK_OFFER_UI_IMPRESSION type must be a
        // CashbackOfferUiImpression. Otherwise this throws ClassCastException, where the handlers
        // that use safe casts would skip the event.
        val cashbackEvent = event as CashbackOfferUiImpression

        val krakenEvent = krakenV3Tracker.createEvent(
            "ui_impression",
            cashbackEvent
        ).apply {
            snippets.add(krakenV3Tracker.appSnippet)
            snippets.add(krakenV3Tracker.geoSnippet)
            snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
            snippets.add(krakenV3Tracker.deviceSnippet)
            // The list position is sent as a string. The feature name comes from the shared
            // CashbackOfferCarousel constant, not a literal.
            snippets.add(
                UiImpressionDetailsSnippet(
                    featureName = FeatureName.CashbackOfferCarousel.krakenString,
                    position = cashbackEvent.listPosition.toString()
                )
            )
            // Identifies which offer was seen, tagged with the shared cashback offer content type.
            snippets.add(
                ContentEngagementSnippet(
                    contentId = cashbackEvent.contentId,
                    contentType = ContentType.CashbackOffer.krakenString
                )
            )
        }

        krakenV3Tracker.sendEvent(krakenEvent)
    }
}
