package app.tracking.event

import com.taltatia.common.event.TrackingEvent

/**
 * Subclasses must share this package and module; brochureId stays private.
 */
sealed class BrochureEvent(
    private val brochureId: String
) : TrackingEvent()
