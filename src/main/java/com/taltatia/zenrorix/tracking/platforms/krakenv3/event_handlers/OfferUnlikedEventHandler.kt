/*
 * Sends a Kraken v3 offer_unlike event for each brochure offer unlike, carrying the chosen
 * categories, the offer and its brochure, the tracker's shared snippets and whether the heart was
 * animated.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.impression.scheduled.android_specific.ContentType
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureOfferUnliked
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.ContentEngagementSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.SelectionDetailsSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.Snippet

internal class OfferUnlikedEventHandler(private val krakenV3Tracker: KrakenV3Tracker) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)
        // The chain evaluates as Should.I(Handle), which just returns Should, then
        // Should.this(event). So unliked is the event cast to BrochureOfferUnliked, or null for
        // any other type.
        val unliked = Should I Handle `this` event
        if (unliked != null) {
            // Inside with, createEvent, the shared snippets and sendEvent all resolve on
            // krakenV3Tracker.
            with(krakenV3Tracker) {
                val krakenEvent = createEvent("offer_unlike", event)
                val snippets = krakenEvent.snippets
                // The snippet list is filled in place through the plus helper below; a null
                // category list is reported with a count of 0.
                snippets.plus(SelectionDetailsSnippet("categories", unliked.categories?.size ?: 0, unliked.categories))
                snippets.plus(
                    ContentEngagementSnippet(
                        contentId = unliked.offerId,
                        contentType = ContentType.Offer.krakenString,
                        parentContentId = unliked.brochureId.toString(),
                        parentContentType = ContentType.Brochure.krakenString,
                        advertiserId = unliked.advertiserId.toString(),
                    )
                )
                snippets.plus(appSnippet)
                snippets.plus(geoSnippet)
                snippets.plus(privacyAwareUserSessionSnippet)
                snippets.plus(deviceSnippet)
                krakenEvent.putCustomAttribute("heart_animated", unliked.heartAnimated)
                sendEvent(krakenEvent)
            }
        }
    }

    /**
     * Adds to the receiver and returns that same list, so discarding the results above loses
     * nothing.
     */
    fun MutableList<Snippet>.plus(snippet: Snippet): MutableList<Snippet> {
        add(snippet)
        return this
    }

    object Should {
        // Returns the event as BrochureOfferUnliked when it is of that type, otherwise null.
        infix fun `this`(event: TrackingEvent): BrochureOfferUnliked? =
            event.takeIf { it.type == TrackingEventType.BROCHURE_OFFER_UNLIKED } as? BrochureOfferUnliked

        /**
         * Exists only so the guard reads as a sentence; the argument is unused.
         */
        infix fun I(h: Handle): Should = this
    }

    object Handle
}
