/*
 * Links engagement events to the impression that came before them by rewriting the ad snippet's
 * instance field. A brochure or offer impression stores its own uuid in a map keyed by content ID
 * and stamps that uuid on its ad snippet. A later engagement looks up the stored uuid by brochure
 * ID or offer ID and stamps it the same way. For the link to be made, the impression must pass
 * through setInstanceId before its engagement; otherwise the engagement gets a null instance. The
 * maps live as long as this provider, and a later impression for the same ID replaces the earlier
 * uuid.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3

import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.AdSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.BrochureEngagementDetailsSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.ContentEngagementSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.Snippet

class InstanceIdProvider() {

    // brochureId -> instanceId
    private val instanceFieldBrochureSink = mutableMapOf<String, String>()

    // offerId -> instanceId
    private val instanceFieldOfferSink = mutableMapOf<String, String>()

    fun setInstanceId(event: KrakenEvent) {
        // Events with other names fall through to ignoreForThis and are left untouched.
        return instanceIdSetter(event.eventName).invoke(event)
    }

    private fun instanceIdSetter(eventName: String): (KrakenEvent) -> Unit {
        return when (eventName) {
            "brochure_engagement" -> ::setInstanceIdForBrochureEngagement
            "brochure_impression" -> ::setInstanceIdForBrochureImpression
            "offer_engagement" -> ::setInstanceIdForOfferEngagement
            "offer_impression" -> ::setInstanceIdForOfferImpression
            else -> ::ignoreForThis
        }
    }

    /**
     * Removing and re-adding moves the ad snippet to the end of the list and changes
     * event.snippets in place. A null instanceId sets instance to null. Without an ad snippet,
     * nothing happens.
     */
    private fun setInstanceId(snippets: MutableList<Snippet>, adSnippet: AdSnippet?, instanceId: String?) {
        if (adSnippet != null) {
            snippets.remove(adSnippet)
            snippets.add(adSnippet.copy(instance = instanceId))
        }
    }

    private fun ignoreForThis(event: KrakenEvent) {
        // do nothing
    }

    private fun setInstanceIdForBrochureImpression(event: KrakenEvent) {
        val uuid = event.uuid
        val snippets = event.snippets
        val contentEngagementSnippet = snippets.findContentEngagementSnippet()
        if (contentEngagementSnippet != null) {
            val brochureId = contentEngagementSnippet.contentId
            if (brochureId != null) {
                instanceFieldBrochureSink.put(brochureId, uuid)
            }
        }
        setInstanceId(snippets, snippets.findAdSnippet(), uuid)
    }

    private fun setInstanceIdForOfferImpression(event: KrakenEvent) {
        val uuid = event.uuid
        val snippets = event.snippets
        val contentEngagementSnippet = snippets.findContentEngagementSnippet()
        if (contentEngagementSnippet != null) {
            val offerId = contentEngagementSnippet.contentId
            if (offerId != null) {
                instanceFieldOfferSink.put(offerId, uuid)
            }
        }
        setInstanceId(snippets, snippets.findAdSnippet(), uuid)
    }

    private fun setInstanceIdForOfferEngagement(event: KrakenEvent) {
        val snippets = event.snippets
        val adSnippet = snippets.findAdSnippet()
        val contentEngagementSnippet = snippets.findContentEngagementSnippet()
        val offerId = contentEngagementSnippet?.contentId
        // A null offerId, or an offer never seen in an impression, gives a null instanceId, so the
        // ad snippet's instance becomes null.
        val instanceId = instanceFieldOfferSink[offerId]
        setInstanceId(snippets, adSnippet, instanceId)
    }

    private fun setInstanceIdForBrochureEngagement(event: KrakenEvent) {
        val snippets = event.snippets
        val adSnippet = snippets.findAdSnippet()
        val byBrochureId = snippets.findBrochureEngagementDetailsSnippet()?.brochureId
        // The brochure map is tried first, then the offer map through the "offerId" custom
        // attribute. Example: brochureId "b1" was never recorded, offerId is "o7", and an earlier
        // offer_impression stored "o7"→"u9", so instance becomes "u9".
        val instanceId = instanceFieldBrochureSink[byBrochureId]
            ?: instanceFieldOfferSink[event.customAttributes.entries.find { it.key == "offerId" }?.value]
        setInstanceId(snippets, adSnippet, instanceId)
    }

    private fun List<Snippet>.findAdSnippet(): AdSnippet? {
        // find returns the first snippet named "ad". If that one is not an AdSnippet, the cast
        // gives null, even when a later snippet would match.
        return this.find { it.objectFieldName == "ad" } as? AdSnippet
    }

    private fun List<Snippet>.findContentEngagementSnippet(): ContentEngagementSnippet? {
        return this.find { it.objectFieldName == "content_engagement" } as? ContentEngagementSnippet
    }

    private fun List<Snippet>.findBrochureEngagementDetailsSnippet(): BrochureEngagementDetailsSnippet? {
        return this.find { it.objectFieldName == "brochure_engagement_details" } as? BrochureEngagementDetailsSnippet
    }

}
