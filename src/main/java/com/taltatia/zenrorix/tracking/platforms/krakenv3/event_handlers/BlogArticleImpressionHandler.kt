/*
 * Reports each BLOG_ARTICLE_IMPRESSION as a blog_article_impression Kraken event and sends it. The
 * event carries the common four snippets and a UiImpressionDetailsSnippet fixed to the BlogArticle
 * feature. A BlogArticleSnippet holds the article id.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.ui_interaction.BlogArticleImpression
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.BlogArticleSnippet
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.UiImpressionDetailsSnippet

class BlogArticleImpressionHandler(
        private val krakenV3Tracker: KrakenV3Tracker,
) : TrackingEventHandler() {

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)
        if (event.type != TrackingEventType.BLOG_ARTICLE_IMPRESSION) return

        // Hard cast: events of this type are expected to be BlogArticleImpression, and any other
        // class throws before an event is created.
        val magazineImpression = event as BlogArticleImpression
        val trackingEvent = krakenV3Tracker.createEvent("blog_article_impression", event)
        trackingEvent.snippets.add(krakenV3Tracker.appSnippet)
        trackingEvent.snippets.add(krakenV3Tracker.geoSnippet)
        trackingEvent.snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
        trackingEvent.snippets.add(krakenV3Tracker.deviceSnippet)
        // Unlike the basic impression handler, the feature name is a constant and the position
        // always goes through toString, so it is never null here; no contentId argument is given.
        trackingEvent.snippets.add(
                UiImpressionDetailsSnippet(
                        featureName = FeatureName.BlogArticle.krakenString,
                        position = magazineImpression.position.toString(),
                )
        )
        // The article id travels in its own snippet, not in the impression details.
        trackingEvent.snippets.add(BlogArticleSnippet(articleId = magazineImpression.articleId))
        krakenV3Tracker.sendEvent(trackingEvent)
    }
}
