/*
 * Tracking event data for a loaded dynamic brochure; publisherId stays reassignable after
 * construction.
 */
package app.tracking.event2

import app.brochure9.BrochureId
import app.brochure9.PublisherId
import com.taltatia.common.event.TrackingEvent

data class DynamicBrochureLoaded(
    val brochureId: BrochureId,
    val source: String,
    var publisherId: PublisherId
) : TrackingEvent()
