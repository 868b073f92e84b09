/*
 * Data class holding an article id and an engagement uuid, usable as both TrackingEvent and
 * TrackingData.
 */
package app.blog.tracking

import analytics.TrackingData
import com.taltatia.common.event.TrackingEvent

data class BlogArticleExit(
    val articleId: String,
    val blogEngagementUuid: String
) : TrackingEvent(), TrackingData
