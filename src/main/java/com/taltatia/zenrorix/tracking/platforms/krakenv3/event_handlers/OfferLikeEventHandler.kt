/*
 * Turns a liked-offer event from the brochure viewer into a Kraken "offer_like" event and sends it
 * through the shared tracker. An infix filter gives either the typed event or null, and only a
 * match is built and sent. The snippets are added in one chain: category selection, content
 * engagement, then the tracker's app, geo, session and device snippets. The heart attribute is set
 * next, and the send comes last.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.impression.scheduled.android_specific.ContentType
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureOfferLiked
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.ContentEngagementSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.SelectionDetailsSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.Snippet

class OfferLikeEventHandler(
        private val krakenV3Tracker: KrakenV3Tracker
) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        (Should I Handle `this` event)
                ?.run {
                    // Inside run, this is the BrochureOfferLiked, which seeds the new event.
                    val krakenEvent = krakenV3Tracker.createEvent("offer_like", this)

                    // With no categories, amount is 0 and items stays null; with three categories,
                    // amount is 3.
                    krakenEvent.snippets
                            .plus(SelectionDetailsSnippet(
                                    type = CATEGORIES,
                                    amount = categories?.size ?: 0,
                                    items = categories
                            ))
                            .plus(ContentEngagementSnippet(
                                    contentId = offerId,
                                    contentType = ContentType.Offer.krakenString,
                                    advertiserId = advertiserId.toString(),
                                    parentContentId = brochureId.toString(),
                                    parentContentType = ContentType.Brochure.krakenString
                            ))
                            .plus(krakenV3Tracker.appSnippet)
                            .plus(krakenV3Tracker.geoSnippet)
                            .plus(krakenV3Tracker.privacyAwareUserSessionSnippet)
                            .plus(krakenV3Tracker.deviceSnippet)

                    // Set after the snippets and before sendEvent, so the attribute is on the
                    // event when it is sent.
                    krakenEvent.putCustomAttribute(HEART_ANIMATED, heartAnimated)

                    krakenV3Tracker.sendEvent(krakenEvent)
                }
    }

    // Adds a snippet and returns the same list, so several snippets can be added in one readable chain
    fun MutableList<Snippet>.plus(snippet: Snippet) = this.apply { add(snippet) }

    // Reads as "Should I Handle this event": yields the event as a BrochureOfferLiked when its type matches, else null
    object Should {
        infix fun I(h: Handle): Should = this

        /**
         * The type tag is checked before the safe cast, so both must agree for a non-null result.
         */
        infix fun `this`(event: TrackingEvent): BrochureOfferLiked? =
                event.takeIf { it.type == TrackingEventType.BROCHURE_OFFER_LIKED } as? BrochureOfferLiked
    }

    object Handle

    companion object {
        /**
         * Keys used in the Kraken event: the selection type name and the custom attribute name.
         */
        private const val CATEGORIES = "categories"
        private const val HEART_ANIMATED = "heart_animated"
    }
}
