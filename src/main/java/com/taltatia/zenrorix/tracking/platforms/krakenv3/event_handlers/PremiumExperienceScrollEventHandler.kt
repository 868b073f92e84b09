/*
 * Reports a swipe through the premium experience brochure carousel as a Kraken "ui_interaction"
 * event. It matches PREMIUM_EXPERIENCE_CARD_SCROLL and safely casts the event to
 * PremiumExperienceBrochureScroll. The tracker then creates the event, the handler fills its
 * snippets, and the event goes back to the tracker to be sent. Other event types fall through with
 * no output.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.impression.scheduled.android_specific.ContentType
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.premium_experience.PremiumExperienceBrochureScroll
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.ContentEngagementSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.InteractionDetailsSnippet

class PremiumExperienceScrollEventHandler(
    private val krakenV3Tracker: KrakenV3Tracker,
) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)
        event.type.run {
            when (this) {
                TrackingEventType.PREMIUM_EXPERIENCE_CARD_SCROLL -> {
                    (event as? PremiumExperienceBrochureScroll)?.let { scroll ->
                        krakenV3Tracker.createEvent("ui_interaction", scroll).apply {
                            snippets.add(krakenV3Tracker.appSnippet)
                            snippets.add(krakenV3Tracker.geoSnippet)
                            snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                            snippets.add(krakenV3Tracker.deviceSnippet)
                            // Every swipe yields the same details: the premium card feature name
                            // with the literals "carousel" and "swipe". No field of the scroll
                            // event goes into this snippet.
                            snippets.add(
                                InteractionDetailsSnippet(
                                    FeatureName.PremiumCard.krakenString,
                                    "carousel",
                                    "swipe"
                                )
                            )
                            // Only the brochure and publisher ids identify the content. Unlike the
                            // impression handler, no shelf position is recorded.
                            snippets.add(
                                ContentEngagementSnippet(
                                    contentId = "${scroll.brochureId}",
                                    advertiserId = "${scroll.publisherId}",
                                    contentType = ContentType.Brochure.krakenString,
                                ),
                            )
                            // The event is sent only after all six snippets are attached.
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
