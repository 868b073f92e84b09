/*
 * Turns a premium experience card impression into a Kraken "ui_impression" event and sends it
 * through the shared KrakenV3Tracker. Only PREMIUM_EXPERIENCE_CARD_IMPRESSION events that are
 * PremiumExperienceBrochureImpression objects get through. The tracker creates the event, this
 * handler fills its snippet list, and the same event goes back to the tracker to be sent. Any
 * other event type produces no output once the base handler has seen it.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.impression.scheduled.android_specific.ContentType
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.premium_experience.PremiumExperienceBrochureImpression
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.ContentEngagementSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.PremiumExperienceImpressionSnippet

class PremiumExperienceImpressionEventHandler(
    private val krakenV3Tracker: KrakenV3Tracker,
) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)
        event.type.run {
            when (this) {
                // The safe cast drops an event of another class that carries this type, without
                // sending anything or throwing.
                TrackingEventType.PREMIUM_EXPERIENCE_CARD_IMPRESSION -> {
                    (event as? PremiumExperienceBrochureImpression)?.let { scroll ->
                        krakenV3Tracker.createEvent("ui_impression", scroll).apply {
                            // The four context snippets come from the tracker and are added before
                            // the feature-specific ones.
                            snippets.add(krakenV3Tracker.appSnippet)
                            snippets.add(krakenV3Tracker.geoSnippet)
                            snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                            snippets.add(krakenV3Tracker.deviceSnippet)
                            // Records the premium card feature name together with the brochure's
                            // shelfPosition.
                            snippets.add(
                                PremiumExperienceImpressionSnippet(
                                    FeatureName.PremiumCard.krakenString,
                                    scroll.shelfPosition
                                )
                            )
                            snippets.add(
                                ContentEngagementSnippet(
                                    contentId = "${scroll.brochureId}",
                                    advertiserId = "${scroll.publisherId}",
                                    contentType = ContentType.Brochure.krakenString,
                                ),
                            )
                            // Sending runs inside apply, so the event goes out only after all six
                            // snippets are attached.
                            krakenV3Tracker.sendEvent(this)
                        }
                    }
                }
                else -> {
                }
            }
        }
    }
}
