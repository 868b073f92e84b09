/*
 * Turns an impression into third-party tracking requests. It looks up URL templates for the
 * event's publisher and placement through the parser, fills in their placeholders, and queues one
 * GET event per URL on the tracker. Events with no placement, or with no matching list, are only
 * logged.
 */
package com.taltatia.zenrorix.tracking.impressions

import com.taltatia.common.log.Hipster

class ThirdPartyImpressionEventListener(
    private val thirdPartyImpressionTracker: ThirdPartyImpressionTracker,
    private val thirdPartyImpressionParser: ThirdPartyImpressionParser
) : ImpressionEventListener {

    override fun onImpression(impressionEvent: ImpressionEvent) {
        val placementId = impressionEvent.placement
        // Without a placement there is no lookup key, so the event is logged and dropped.
        if (placementId == null) {
            Hipster.d("placement id is null for third party tracking for publisher " + impressionEvent.publisherId).send()
            return
        }
        // The publisher id is looked up as a string key; with the shown parser this may block
        // while the list loads.
        val trackingUrlList = thirdPartyImpressionParser.getPublisherUrl(impressionEvent.publisherId.toString(), placementId)
        if (trackingUrlList != null) {
            for (url in trackingUrlList) {
                // Literal ${brochureId} and ${timestamp} placeholders are replaced, e.g. id 42
                // turns b=${brochureId} into b=42; the time is read again for each URL.
                val replacedUrl = url.replace("\${brochureId}", impressionEvent.id)
                        .replace("\${timestamp}", System.currentTimeMillis().toString())
                thirdPartyImpressionTracker.queueEvent(ThirdPartyTrackerEvent(replacedUrl, HttpVerb.GET))
            }
        } else {
            Hipster.d(" PublisherId: " + impressionEvent.publisherId
                + " or placementId " + placementId + " not found in third party list").send()
        }
    }
}
