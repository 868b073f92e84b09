/*
 * A tracking event carrying a content id and a nullable list position.
 */
package app.tracking.events2

import analytics.TrackingData
import com.taltatia.common.event.TrackingEvent

class ContentPositionEvent(
    val contentId: String,
    val listPosition: Int?,
) : TrackingEvent(), TrackingData
