/*
 * Story impression at a given position, usable as both TrackingEvent and TrackingData.
 */
package app.story.tracking2

import analytics.TrackingData
import app.brochure9.PublisherId
import com.taltatia.common.event.TrackingEvent

data class StoryImpression(val publisherId: PublisherId, val position: Int, val isSeen: Boolean) : TrackingEvent(),
    TrackingData
