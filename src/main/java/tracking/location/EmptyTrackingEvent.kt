/*
 * A tracking event that carries no data of its own.
 */
package tracking.location

import com.taltatia.common.event.TrackingEvent

internal class EmptyTrackingEvent : TrackingEvent()
