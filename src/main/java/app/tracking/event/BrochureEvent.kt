package app.tracking.event

import app.brochure9.BrochureId
import com.taltatia.common.event.TrackingEvent

/**
 * Every brochure event carries the id of the brochure it happened in.
 */
abstract class BrochureEvent(
    open val brochureId: BrochureId
) : TrackingEvent()
