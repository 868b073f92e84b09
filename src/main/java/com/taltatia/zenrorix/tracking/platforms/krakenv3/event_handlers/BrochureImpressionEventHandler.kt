/*
 * Turns brochure impressions, including premium-experience card impressions, into a
 * "brochure_impression" event on the Kraken V3 tracker. handleEvent asks Should.I(Handle).`this`
 * for a BrochureImpression and returns early for any other event. It then fills the builder's
 * snippet list with the tracker's shared snippets plus three built from the impression, and sends
 * it. Unlike the viewer handlers, it keeps no state between events.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.impression.scheduled.android_specific.ContentType
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.BrochureImpression
import com.taltatia.zenrorix.tracking.events.premium_experience.PremiumExperienceBrochureImpression
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.AdSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.ContentEngagementSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.Snippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.UiImpressionDetailsSnippet

class BrochureImpressionEventHandler(
    private val krakenV3Tracker: KrakenV3Tracker,
) : TrackingEventHandler() {

    /**
     * Returns null unless both placement and format are present; a null result leaves the ad
     * snippet out of the event.
     */
    private fun toAdSnippet(impression: BrochureImpression): AdSnippet? {
        if (impression.placement == null) return null
        if (impression.format == null) return null

        return AdSnippet(
            unitId = "${impression.brochureId}",
            placement = impression.placement,
            format = impression.format
        )
    }

    /**
     * The content type is DynamicBrochure when dynamic is true, Brochure when it is false, and
     * null when dynamic is null.
     */
    private fun toContentEngagementSnippet(impression: BrochureImpression): ContentEngagementSnippet {
        return ContentEngagementSnippet(
            contentId = "${impression.brochureId}",
            contentType = impression.dynamic?.let {
                if (it) ContentType.DynamicBrochure else ContentType.Brochure
            }?.krakenString,
            advertiserId = "${impression.publisherId}",
            searchId = impression.searchId
        )
    }

    /**
     * A missing feature name becomes an empty string, and the shelf position is sent as text.
     */
    private fun toUiImpressionDetailsSnippet(impression: BrochureImpression): UiImpressionDetailsSnippet {
        return UiImpressionDetailsSnippet(
            featureName = impression.featureName?.krakenString ?: "",
            position = "${impression.shelfPosition}"
        )
    }

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        val impression = Should.I(Handle).`this`(event) ?: return
        val eventBuilder = krakenV3Tracker.createEvent(
            "brochure_impression",
            event
        )

        // These calls resolve to the member extension plus below rather than the standard-library
        // plus, so each one appends to the builder's list in place and the returned list is not
        // needed.
        eventBuilder.snippets.plus(krakenV3Tracker.geoSnippet)
        eventBuilder.snippets.plus(krakenV3Tracker.privacyAwareUserSessionSnippet)
        eventBuilder.snippets.plus(krakenV3Tracker.appSnippet)
        eventBuilder.snippets.plus(krakenV3Tracker.deviceSnippet)
        eventBuilder.snippets.plus(toUiImpressionDetailsSnippet(impression))
        eventBuilder.snippets.plus(toContentEngagementSnippet(impression))
        toAdSnippet(impression)?.let { eventBuilder.snippets.plus(it) }
        krakenV3Tracker.sendEvent(eventBuilder)
    }

    // Adds the snippet to this list in place and returns the same list
    fun MutableList<Snippet>.plus(snippet: Snippet): MutableList<Snippet> {
        add(snippet)
        return this
    }

    object Handle
    object Should {
        /**
         * Ignores its argument and returns the Should object itself, on which `this` is then
         * called.
         */
        fun I(h: Handle): Should = this

        /**
         * A premium-experience card impression is checked first and mapped. Otherwise the event is
         * returned only when its type is BROCHURE_IMPRESSION and it is a BrochureImpression; any
         * other event gives null.
         */
        fun `this`(event: TrackingEvent): BrochureImpression? {
            // from Premium Experience
            (event.takeIf { it.type == TrackingEventType.PREMIUM_EXPERIENCE_CARD_IMPRESSION } as? PremiumExperienceBrochureImpression)
                ?.map()
                ?.let { return it }
            return event.takeIf { it.type == TrackingEventType.BROCHURE_IMPRESSION } as? BrochureImpression
        }

        /**
         * Copies the shared fields into a plain BrochureImpression. searchId is not passed, so the
         * constructor's default applies.
         */
        private fun PremiumExperienceBrochureImpression?.map(): BrochureImpression? {
            if (this == null) return null
            return BrochureImpression(
                brochureId = brochureId,
                shelfPosition = shelfPosition,
                publisherId = publisherId,
                dynamic = dynamic,
                featureName = featureName,
                format = format,
                placement = placement,
            )
        }
    }
}
