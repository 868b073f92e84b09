/*
 * Impression event for a blog article, of type BLOG_ARTICLE_IMPRESSION, that also implements
 * ImpressionTrackingData.
 */
package com.taltatia.zenrorix.tracking.events.ui_interaction

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.common.tracking.impression.scheduled.library.ImpressionTrackingData

/**
 * Equality covers articleId and position, so one article seen at two positions gives two unequal
 * events.
 */
data class BlogArticleImpression(
        val articleId: String,
        val position: Int
) : TrackingEvent(TrackingEventType.BLOG_ARTICLE_IMPRESSION), ImpressionTrackingData
