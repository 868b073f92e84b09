/*
 * Turns an offer impression into a Kraken "offer_impression" event and sends it through the shared
 * tracker. The Should/I/Handle/`this` infix chain gives either the typed impression or null, and
 * only a match enters run, with the impression as its receiver. There the snippet list is filled
 * in one chain from the private builders and the tracker's snippets. An ad snippet is appended
 * when one can be built, and the event is sent last.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.impression.scheduled.android_specific.ContentType
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.OfferImpression
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.AdSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.ContentEngagementSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.Snippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.UiImpressionDetailsSnippet

class OfferImpressionEventHandler(
    private val krakenV3Tracker: KrakenV3Tracker
) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        (Should I Handle `this` event)
            ?.run {

                // Inside run, this is the OfferImpression, so the new event is built from the
                // impression itself.
                val krakenEvent = krakenV3Tracker.createEvent("offer_impression", this)
                krakenEvent.snippets
                    .plus(toContentEngagementSnippet())
                    .plus(toUiImpressionDetailsSnippet(featureName))
                    .plus(krakenV3Tracker.appSnippet)
                    .plus(krakenV3Tracker.geoSnippet)
                    .plus(krakenV3Tracker.privacyAwareUserSessionSnippet)
                    .plus(krakenV3Tracker.deviceSnippet)
                // Added only when the impression has a placement; otherwise toAdSnippet returns
                // null and no ad snippet is sent.
                toAdSnippet()?.let { krakenEvent.snippets.plus(it) }

                krakenV3Tracker.sendEvent(krakenEvent)

            }
    }

    /**
     * isDynamic must not be null here, because the !! throws before any snippet is built. A true
     * value marks the parent as a dynamic brochure, and false as a regular brochure.
     */
    private fun OfferImpression.toContentEngagementSnippet() =
            ContentEngagementSnippet(
                    contentId = offerId,
                    contentType = ContentType.Offer.krakenString,
                    advertiserId = publisherId.toString(),
                    parentContentId = brochureId.toString(),
                    parentContentType = if (isDynamic!!) ContentType.DynamicBrochure.krakenString else ContentType.Brochure.krakenString,
                    searchId = searchId

            )

    /**
     * Negative or missing positions become null, so position 3 is sent as "3" and position -1 is
     * sent as no position.
     */
    private fun OfferImpression.toUiImpressionDetailsSnippet(tracking: FeatureName): UiImpressionDetailsSnippet {
        return UiImpressionDetailsSnippet(
                featureName = tracking.krakenString,
                position = position?.takeIf { it >= 0 }?.toString()
        )
    }

    private fun OfferImpression.toAdSnippet(): AdSnippet? {
        return placement?.let {
            AdSnippet(unitId = offerId, placement = it, format = format)
        }
    }

    // Adds a snippet and returns the same list, so several snippets can be added in one readable chain
    fun MutableList<Snippet>.plus(snippet: Snippet) = this.apply { add(snippet) }

    // Reads as "Should I Handle this event": yields the event as an OfferImpression when its type matches, else null
    object Should {
        infix fun I(h: Handle): Should = this

        /**
         * Checks the type tag first and then casts, so an event with the right tag but another
         * class still gives null.
         */
        infix fun `this`(event: TrackingEvent): OfferImpression? =
            event.takeIf { it.type == TrackingEventType.OFFER_IMPRESSION } as? OfferImpression
    }

    object Handle
}
