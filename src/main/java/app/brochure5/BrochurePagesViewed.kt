/*
 * Plain tracking event listing the brochure pages on screen, whether they were read before, the
 * source and the page count.
 */
package app.brochure5

import app.brochure9.BrochureId
import com.taltatia.common.event.TrackingEvent

class BrochurePagesViewed(
    val brochureId: BrochureId,
    val brochureEngagementId: String,
    val visiblePages: IntArray,
    val priorRead: Boolean,
    val source: String,
    val pageCount: Int,
) : TrackingEvent()
