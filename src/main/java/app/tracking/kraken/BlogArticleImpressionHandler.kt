/*
 * Reports a blog article coming into view. The subscriber receives BlogArticleImpression events
 * through eventClass, builds a matching tracking event, attaches impression details and the
 * article id, and sends it.
 */
package app.tracking.kraken

import analytics.ScreenName
import analytics.snippets.BlogArticleSnippet
import analytics.snippets.UiImpressionDetailsSnippet
import analytics.krakenString
import app.blog.tracking.BlogArticleImpression
import app.tracking7.TrackingRepository
import app.tracking.EventSubscriber
import kraken.event.EventName
import kotlin.reflect.KClass

/**
 * Sends a blog article impression event with [UiImpressionDetailsSnippet].
 */
class BlogArticleImpressionHandler(
    private val krakenV3Tracker: TrackingRepository
) : EventSubscriber<BlogArticleImpression>() {

    override val eventClass: KClass<BlogArticleImpression> = BlogArticleImpression::class

    override suspend fun handleEvent(event: BlogArticleImpression) {
        val krakenEvent = krakenV3Tracker.buildEvent(EventName.BlogArticleImpression, event)
        // The feature name is always the BlogArticle screen and does not come from the event. Only
        // the position varies.
        krakenEvent.snippets += UiImpressionDetailsSnippet(
            featureName = ScreenName.BlogArticle.krakenString(),
            position = event.position
        )

        // Unlike the enter and exit handlers, this one passes no engagement uuid.
        krakenEvent.snippets += BlogArticleSnippet(articleId = event.articleId)
        krakenV3Tracker.trackEvent(krakenEvent)
    }

}
