/*
 * Reports a tap on a brochure inside the premium experience card as a Kraken v3 ui_interaction
 * event. It acts only when the event type matches and the event is a
 * PremiumExperienceBrochureClick. It then attaches the tracker's shared snippets, an interaction
 * snippet naming the premium card feature and the brochure element, and a content snippet for the
 * brochure and its publisher, and sends the event immediately.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.impression.scheduled.android_specific.ContentType
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.premium_experience.PremiumExperienceBrochureClick
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.ContentEngagementSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.InteractionDetailsSnippet

class PremiumExperienceBrochureClickEventHandler(
    private val krakenV3Tracker: KrakenV3Tracker
) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)
        when (event.type) {
            TrackingEventType.PREMIUM_EXPERIENCE_CARD_CLICK -> {
                // An event of the card-click type with another class is dropped without sending.
                val event = event as? PremiumExperienceBrochureClick ?: return
                krakenV3Tracker.createEvent("ui_interaction", event).apply {
                    snippets.add(krakenV3Tracker.appSnippet)
                    snippets.add(krakenV3Tracker.geoSnippet)
                    snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                    snippets.add(krakenV3Tracker.deviceSnippet)
                    snippets.add(
                        InteractionDetailsSnippet(
                            feature = FeatureName.PremiumCard.krakenString,
                            element = "brochure",
                        )
                    )

                    // The brochure and publisher ids are sent as strings, with no parent content
                    // or page number.
                    snippets.add(
                        ContentEngagementSnippet(
                            contentId = event.brochureId.toString(),
                            contentType = ContentType.Brochure.krakenString,
                            advertiserId = event.publisherId.toString(),
                        )
                    )
                    // The event goes out as soon as it is built; nothing is queued in this
                    // handler.
                    krakenV3Tracker.sendEvent(this)
                }
            }

            else -> {}
        }
    }
}
