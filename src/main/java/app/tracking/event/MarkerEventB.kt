/*
 * Marker tracking event with no fields, distinguished only by its class.
 */
package app.tracking.event

import com.taltatia.common.event.TrackingEvent

class MarkerEventB : TrackingEvent()
