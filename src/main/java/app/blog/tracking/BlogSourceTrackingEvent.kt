/*
 * Plain class, not a data class, carrying a source string as a TrackingEvent, so equality is by
 * identity.
 */
package app.blog.tracking

import com.taltatia.common.event.TrackingEvent

class BlogSourceTrackingEvent(val source: String) : TrackingEvent()
