/*
 * Reports blog article impressions to the KrakenV3 tracker as ui_impression events. Each event
 * reaches the base handler first. Only events of type BLOG_ARTICLE_UI_IMPRESSION that are also
 * BlogArticleImpression instances go further, and the safe cast silently drops the rest. The built
 * event carries the tracker's screen, app, geo, session and device snippets, plus impression
 * details that name the blog article feature and the item's list position.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.BlogArticleImpression
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.UiImpressionDetailsSnippet

internal class BlogArticleImpressionEventHandler(
    private val krakenV3Tracker: KrakenV3Tracker
) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        if (event.type != TrackingEventType.BLOG_ARTICLE_UI_IMPRESSION) {
            return
        }

        (event as? BlogArticleImpression)?.let {
            krakenV3Tracker.createEvent(eventName = "ui_impression", trackingEvent = event).apply {
                snippets.apply {
                    add(krakenV3Tracker.screenSnippet)
                    add(krakenV3Tracker.appSnippet)
                    add(krakenV3Tracker.geoSnippet)
                    add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                    add(krakenV3Tracker.deviceSnippet)
                    // The list position is sent as a string, so position 3 becomes "3".
                    add(
                        UiImpressionDetailsSnippet(
                            featureName = FeatureName.BlogArticle.krakenString,
                            position = "${it.listPosition}"
                        )
                    )
                }

                // Sending happens inside apply, after all snippets are attached, so the event goes
                // out complete.
                krakenV3Tracker.sendEvent(this)
            }
        }
    }
}
