package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.favorites.data.FavoriteType

/**
 * Tracks the event from the trackables backend that is triggered when delete a favorite tile.
 */
class FavoriteRemoved(
    val favoriteId: Long,
    val source: String,
    val favoriteType: FavoriteType,
    val sourceIdOrQuery: String,
    val lat: Double,
    val lng: Double,
    val uuid: String?
):TrackingEvent(TrackingEventType.FAVORITE_REMOVED)
