/*
 * Data class pairing an article id with an integer position, usable as TrackingEvent and
 * TrackingData.
 */
package app.blog.tracking

import analytics.TrackingData
import com.taltatia.common.event.TrackingEvent

data class BlogArticleImpression(
    val articleId: String,
    val position: Int
) : TrackingEvent(), TrackingData
