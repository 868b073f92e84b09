/*
 * Converts brochure offer clicks into "offer_engagement" Kraken events. handleEvent first filters
 * through the infix chain on the nested Should object, which yields the click only for
 * BROCHURE_OFFER_CLICK events of class BrochureOfferClick. The private extension functions map
 * click fields to snippets, and the member plus operator appends each one to the event's snippet
 * list in place. Optional interaction-details and ad snippets are added after the fixed set, and
 * then the event is sent.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.impression.scheduled.android_specific.ContentType
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureOfferClick
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.AdSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.ContentEngagementSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.GeoOverrideSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.OfferInteractionDetailsSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.Snippet

internal class OfferClickEventHandler(
    private val krakenV3Tracker: KrakenV3Tracker
) : TrackingEventHandler() {

    private fun BrochureOfferClick.toOfferInteractionDetailsSnippet() = OfferInteractionDetailsSnippet(
        feature = feature,
        element = "offer",
        index = if (index != null) index.toString() else ""
    )

    private fun BrochureOfferClick.toGeoOverrideSnippet() =
        if (lat == 0.toDouble() || lng == 0.toDouble()) {
            krakenV3Tracker.defaultGeoOverrideSnippet
        } else {
            GeoOverrideSnippet(lat, lng)
        }

    private fun BrochureOfferClick.toContentEngagementSnippet() = ContentEngagementSnippet(
        contentId = offerId,
        contentType = ContentType.Offer.krakenString,
        advertiserId = advertiserId,
        parentContentId = brochureId.toString(),
        parentContentType = ContentType.Brochure.krakenString,
        contentOrigin = contentOrigin?.takeIf { it == "shopping_planner" }?.let { "shopping_list" } ?: contentOrigin ?: referrer ?: source,
        searchId = searchId
    )

    /**
     * An ad snippet exists only when both placement and format are set. If either is missing, the
     * result is null and no ad snippet is added.
     */
    private fun BrochureOfferClick.toAdSnippet() = if (placement != null && format != null) {
        AdSnippet(offerId, placement, format)
    } else null

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        // Evaluates as Should.I(Handle).`this`(event). A null result ends handling before any
        // event is created.
        val click = Should I Handle `this` event ?: return

        val krakenEvent = krakenV3Tracker.createEvent(
            eventName = "offer_engagement",
            trackingEvent = event
        )

        val interactionDetailsSnippet = click.takeIf { it.index != null }?.toOfferInteractionDetailsSnippet()

        val adSnippet = click.toAdSnippet()

        // Each + appends in place through the operator declared below, and the expression's value
        // is discarded, so only the appends matter. Their order fixes the snippet order.
        krakenEvent.snippets +
            click.toGeoOverrideSnippet() +
            click.toContentEngagementSnippet() +
            krakenV3Tracker.appSnippet +
            krakenV3Tracker.geoSnippet +
            krakenV3Tracker.deviceSnippet +
            krakenV3Tracker.privacyAwareUserSessionSnippet
        // The optional snippets go after the fixed ones, with interaction details before the ad
        // snippet.
        interactionDetailsSnippet?.let { krakenEvent.snippets + it }
        adSnippet?.let { krakenEvent.snippets + it }

        krakenV3Tracker.sendEvent(krakenEvent)
    }

    // Adds the snippet to this list in place and returns the same list.
    operator fun MutableList<Snippet>.plus(snippet: Snippet): MutableList<Snippet> {
        add(snippet)
        return this
    }

    object Should {

        /**
         * Returns the object itself so the chain can continue to `this`. The argument carries no
         * data.
         */
        infix fun I(h: Handle) = this

        infix fun `this`(event: TrackingEvent): BrochureOfferClick? =
            with(event.type == TrackingEventType.BROCHURE_OFFER_CLICK) {
                if (this && event is BrochureOfferClick) event
                else null
            }
    }

    object Handle
}
