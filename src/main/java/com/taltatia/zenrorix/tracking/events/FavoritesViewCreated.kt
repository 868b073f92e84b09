package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

/**
 * Tracks the event that is triggered when the favorites view is created.
 */
class FavoritesViewCreated : TrackingEvent(TrackingEventType.FAVORITES_VIEW_CREATED)
