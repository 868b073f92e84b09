/*
 * Reports a swipe in the offer-details image carousel as a Kraken V3 "ui_interaction" event. For
 * each OFFER_DETAILS_GALLERY_EVENT carried by an OfferGalleryPageScrolled, it creates the event
 * through KrakenV3Tracker and adds the tracker's shared app, geo and session snippets. It then
 * adds a content snippet and an interaction snippet, and sends the event. No state is kept between
 * events.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.impression.scheduled.android_specific.ContentType
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.brochure_viewer.OfferGalleryPageScrolled
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.ContentEngagementSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.InteractionDetailsSnippet

class OfferGalleryPageScrolledEventHandler(
    private val krakenV3Tracker: KrakenV3Tracker
) : TrackingEventHandler() {
    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)
        when (event.type){
            // Other event types, and matching types whose object is not an
            // OfferGalleryPageScrolled, are dropped without sending.
            TrackingEventType.OFFER_DETAILS_GALLERY_EVENT -> {
                (event as? OfferGalleryPageScrolled)?.let {
                    with(krakenV3Tracker.createEvent("ui_interaction", event)) {
                        snippets.add(krakenV3Tracker.appSnippet)
                        snippets.add(krakenV3Tracker.geoSnippet)
                        snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                        // The content is always an offer whose parent is its brochure, with ids
                        // passed as strings. For example, offerId "abc" and brochureId 5 give
                        // content "abc" under parent "5". No page number is passed.
                        snippets.add(
                            ContentEngagementSnippet(
                                contentId = it.offerId,
                                contentType = ContentType.Offer.krakenString,
                                advertiserId = it.publisherId.toString(),
                                parentContentId = it.brochureId.toString(),
                                parentContentType = ContentType.Brochure.krakenString,
                            )
                        )
                        // Feature, element and action are fixed, so every event from this handler
                        // describes the same swipe gesture.
                        snippets.add(
                            InteractionDetailsSnippet(
                                feature = "offer_details",
                                element = "image_carousel",
                                action = "swipe"
                            )
                        )
                        krakenV3Tracker.sendEvent(this)
                    }
                }
            }
            else -> {}
        }
    }
}
