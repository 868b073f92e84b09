/*
 * Turns each BlogArticleEnter event into a tracking event with the same name, marks it with the
 * blog screen, adds a BlogArticleSnippet with the article id and engagement uuid, and then sends
 * it.
 */
package app.tracking.kraken

import analytics.snippets.BlogArticleSnippet
import app.blog.tracking.BlogArticleEnter
import app.tracking7.TrackingRepository
import kraken.event.EventName
import kotlin.reflect.KClass

class BlogArticleEnterHandler(
    krakenV3Tracker: TrackingRepository
) : GenericScreenTrackingHandler<BlogArticleEnter>(krakenV3Tracker) {

    override val eventClass: KClass<BlogArticleEnter> = BlogArticleEnter::class

    override suspend fun handleEvent(event: BlogArticleEnter) {
        val krakenEvent = tracker.buildEvent(EventName.BlogArticleEnter, event)
        // The screen and snippet are added to the same event object that trackEvent later sends.
        krakenEvent.updateScreen(
            screenName = "blog"
        )

        krakenEvent.snippets += BlogArticleSnippet(
            articleId = event.articleId,
            blogEngagementUuid = event.blogEngagementUuid
        )

        tracker.trackEvent(krakenEvent)
    }

}
