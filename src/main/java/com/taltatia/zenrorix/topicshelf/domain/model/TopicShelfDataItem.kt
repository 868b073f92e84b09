package com.taltatia.zenrorix.topicshelf.domain.model

import com.taltatia.common.tracking.impression.scheduled.android_specific.ContentType
import com.taltatia.zenrorix.tracking.ImpressionTrackingType

/**
 * Common supertype of topic shelf data items such as [FullCoverBrochure] and [Offer].
 */
interface TopicShelfDataItem : TopicShelfItem, ImpressionTrackingType {
    /**
     * Fixed per implementation: ContentType.Brochure for FullCoverBrochure, ContentType.Offer for
     * Offer.
     */
    val contentType: ContentType
}
