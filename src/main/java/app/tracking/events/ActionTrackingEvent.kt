/*
 * Declares an empty TrackingEvent subtype that adds no fields or behaviour of its own.
 */
package app.tracking.events

import com.taltatia.common.event.TrackingEvent

internal class ActionTrackingEvent : TrackingEvent()
