package app.brochure5

import app.brochure9.BrochureId
import com.taltatia.common.event.TrackingEvent

/**
 * Event to report which pages of a brochure were actually seen.
 * */
class BrochureVisiblePagesChanged(
    val brochureId: BrochureId,
    val zeroBasedPages: IntArray
) : TrackingEvent()
