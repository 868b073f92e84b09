package app.brochure5

import com.taltatia.common.event.TrackingEvent

/**
 * Event for closing/leaving brochure.
 * */
data object QuameBexExit: TrackingEvent()
