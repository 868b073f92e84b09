/*
 * A TrackingEvent subclass that carries no data of its own.
 */
package app.tracking8

import com.taltatia.common.event.TrackingEvent

class EmptyTrackingEvent : TrackingEvent()
