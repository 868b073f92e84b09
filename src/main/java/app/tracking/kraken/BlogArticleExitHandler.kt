/*
 * Handles leaving a blog article the same way the enter handler handles entering one. Each
 * BlogArticleExit becomes a tracking event with the blog screen and the article id and engagement
 * uuid, and is then sent.
 */
package app.tracking.kraken

import analytics.snippets.BlogArticleSnippet
import app.blog.tracking.BlogArticleExit
import app.tracking7.TrackingRepository
import kraken.event.EventName
import kotlin.reflect.KClass

class BlogArticleExitHandler(
    krakenV3Tracker: TrackingRepository
) : GenericScreenTrackingHandler<BlogArticleExit>(krakenV3Tracker) {

    override val eventClass: KClass<BlogArticleExit> = BlogArticleExit::class

    override suspend fun handleEvent(event: BlogArticleExit) {
        val krakenEvent = tracker.buildEvent(EventName.BlogArticleExit, event)
        krakenEvent.updateScreen(
            screenName = "blog"
        )

        krakenEvent.snippets += BlogArticleSnippet(
            articleId = event.articleId,
            blogEngagementUuid = event.blogEngagementUuid
        )
        // Sent last, after the screen and snippet are set.
        tracker.trackEvent(krakenEvent)
    }

}
