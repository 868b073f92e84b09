/*
 * Declares a tracking event type that carries no fields at all.
 */
package app.brochure5

import com.taltatia.common.event.TrackingEvent

class BrochurePlaceholderEvent(): TrackingEvent()
