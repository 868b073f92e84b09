package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.favorites.data.FavoriteType

/**
 * Tracks favorite id to uuid mapping
 */
class FavoriteAdded(
    val favoriteId: Long,
    val source: String,
    val favoriteType: FavoriteType,
    val sourceIdOrQuery: String,
    val uuid: String?
):TrackingEvent(TrackingEventType.FAVORITE_ADDED)
