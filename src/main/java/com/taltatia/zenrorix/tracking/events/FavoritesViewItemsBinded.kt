package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

/**
 * Tracks the impression event for favorite tiles.
 */
class FavoritesViewItemsBinded : TrackingEvent(TrackingEventType.FAVORITES_VIEW_BINDED)
