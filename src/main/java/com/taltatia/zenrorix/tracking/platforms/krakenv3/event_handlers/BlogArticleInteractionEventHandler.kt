/*
 * Reports read-more clicks on blog articles to the KrakenV3 tracker as ui_interaction events.
 * After the base handler sees the event, only BLOG_ARTICLE_INTERACTION events that cast to
 * BlogArticleInteraction are handled. None of the event's own fields are read, so every such event
 * yields the same interaction details next to the shared context snippets.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.BlogArticleInteraction
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.InteractionDetailsSnippet

internal class BlogArticleInteractionEventHandler(
    private val krakenV3Tracker: KrakenV3Tracker
) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        if (event.type != TrackingEventType.BLOG_ARTICLE_INTERACTION) {
            return
        }

        (event as? BlogArticleInteraction)?.let {
            krakenV3Tracker.createEvent(eventName = "ui_interaction", trackingEvent = event).apply {
                snippets.apply {
                    add(krakenV3Tracker.screenSnippet)
                    add(krakenV3Tracker.appSnippet)
                    add(krakenV3Tracker.geoSnippet)
                    add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                    add(krakenV3Tracker.deviceSnippet)
                    // Feature, element and action are constant strings, so changing one alters
                    // what every blog interaction reports.
                    add(
                        InteractionDetailsSnippet(
                            feature = "blog_article",
                            element = "read_more_button",
                            action = "click"
                        )
                    )
                }

                krakenV3Tracker.sendEvent(this)
            }
        }
    }
}
