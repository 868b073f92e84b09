/*
 * Tracking event for a tab selection, with an optional publisher id.
 */
package app.tracking.events4

import app.brochure9.PublisherId
import com.taltatia.common.event.TrackingEvent

class TabSelectedEvent (
    val publisherId: PublisherId?,
    val tabIndex: Int
    ) : TrackingEvent()
