package com.taltatia.zenrorix.shelfv2.domain.usecase

import com.taltatia.common.tracking.impression.scheduled.android_specific.ContentType
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.topicshelf.domain.model.FullCoverBrochure
import com.taltatia.zenrorix.tracking.events.EngagementUiInteraction

class TrackTopicShelfBrochureClickUseCase(
    private val trackingEventNotifier: TrackingEventNotifier
) {
    /**
     * The page number is always 0. parentContentType is always Brochure, but contentType and the
     * element name come from the item. The publisher and brochure ids are sent as
     * strings.
     */
    fun run(item: FullCoverBrochure, featureName: FeatureName, index: Int) {
        trackingEventNotifier.notifyEvent(
            EngagementUiInteraction(
                feature = featureName,
                element = item.contentType.krakenString,
                index = index,
                contentId = item.id,
                contentType = item.contentType,
                advertiserId = item.publisherId.toString(),
                parentContentId = item.brochureId.toString(),
                parentContentType = ContentType.Brochure,
                pageNumber = 0,
                placement = item.placement,
                format = item.format
            )
        )
    }
}
