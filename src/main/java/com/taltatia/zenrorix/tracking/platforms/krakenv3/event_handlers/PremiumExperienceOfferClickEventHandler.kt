/*
 * Reports a click on an offer in the premium experience card as a Kraken "ui_interaction" event.
 * Only PREMIUM_EXPERIENCE_OFFER_CLICK events that are PremiumExperienceOfferClick objects pass.
 * For those, the tracker creates the event and this handler attaches the tracker's app, geo,
 * session and device snippets. It then adds two click-specific snippets and hands the event back
 * to the tracker to send. Other events produce nothing.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.impression.scheduled.android_specific.ContentType
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.premium_experience.PremiumExperienceOfferClick
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.ContentEngagementSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.OfferInteractionDetailsSnippet

class PremiumExperienceOfferClickEventHandler(
    private val krakenV3Tracker: KrakenV3Tracker,
) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)
        event.type.run {
            when (this) {
                TrackingEventType.PREMIUM_EXPERIENCE_OFFER_CLICK -> {
                    (event as? PremiumExperienceOfferClick)?.let { click ->
                        krakenV3Tracker.createEvent("ui_interaction", click).apply {
                            snippets.add(krakenV3Tracker.appSnippet)
                            snippets.add(krakenV3Tracker.geoSnippet)
                            snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                            snippets.add(krakenV3Tracker.deviceSnippet)
                            // Describes the element as "offer" inside the premium card feature and
                            // carries the click's index unchanged.
                            snippets.add(
                                OfferInteractionDetailsSnippet(
                                    FeatureName.PremiumCard.krakenString,
                                    "offer",
                                    index = click.index,
                                )
                            )
                            // Here the content is the offer itself, with the brochure recorded as
                            // its parent. offerId is passed as it is, while publisherId and
                            // brochureId become text through string templates.
                            snippets.add(
                                ContentEngagementSnippet(
                                    contentId = click.offerId,
                                    advertiserId = "${click.publisherId}",
                                    contentType = ContentType.Offer.krakenString,
                                    parentContentId = "${click.brochureId}",
                                    parentContentType = ContentType.Brochure.krakenString
                                ),
                            )
                            // Runs only after both detail snippets have been added to the event.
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
