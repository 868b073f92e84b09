/*
 * Event with no size field, tagged SHELF_NOT_LOADED, a name that differs from the class name.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent

class ShelfViewLoadEndedWithError : TrackingEvent(
    type = TrackingEventType.SHELF_NOT_LOADED
) {
    /**
     * Wall-clock time, fixed when the object is constructed.
     */
    val createTimeMillis: Long = System.currentTimeMillis()
}
