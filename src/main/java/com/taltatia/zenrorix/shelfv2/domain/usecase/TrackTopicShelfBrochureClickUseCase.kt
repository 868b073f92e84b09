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
     * index goes into item while position is always 0. contentType is always Brochure, but
     * targetType and targetName come from the item. The publisher and brochure ids are sent as
     * strings.
     */
    fun run(item: FullCoverBrochure, featureName: FeatureName, index: Int) {
        trackingEventNotifier.notifyEvent(
            EngagementUiInteraction(
                featureName = featureName,
                targetName = item.contentType.krakenString,
                item = index,
                itemId = item.id,
                targetType = item.contentType,
                publisherId = item.publisherId.toString(),
                brochureId = item.brochureId.toString(),
                contentType = ContentType.Brochure,
                position = 0,
                placement = item.placement,
                format = item.format
            )
        )
    }
}
