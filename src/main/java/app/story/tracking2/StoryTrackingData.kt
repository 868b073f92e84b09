package app.story.tracking2

import analytics.TrackingData
import com.taltatia.common.event.TrackingEvent

/**
 * Impression of the stories carousel at its position in the list.
 */
data class StoryTrackingData(val listPosition: Int) : TrackingEvent(), TrackingData
