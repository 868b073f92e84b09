/*
 * Tracking event type with no fields of its own.
 */
package app.tracking.event2

import com.taltatia.common.event.TrackingEvent

class ShelfTrackingEvent : TrackingEvent()
