/*
 * Event tagged SHELF_LOADED_FROM_CACHE that carries the loaded size.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

class ShelfLoadedFromCache(val size: Int) : TrackingEvent(
    type = TrackingEventType.SHELF_LOADED_FROM_CACHE
) {
    /**
     * Wall-clock time, fixed when the object is constructed.
     */
    val createTimeMillis: Long = System.currentTimeMillis()
}
