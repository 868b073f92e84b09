package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

/**
 * Tracks the event from the trackables backend that is triggered when items in favorites view are not fetched.
 */
class FavoritesViewItemsNotFetched : TrackingEvent(TrackingEventType.FAVORITES_VIEW_FETCH_ERROR)
