package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

/**
 * Tracks the events from the trackables backend that are triggered after a favorite was tapped.
 */
data class FavoriteOptIn(val optInEnabled: Boolean) : TrackingEvent(TrackingEventType.FAVORITE_OPT_IN)
