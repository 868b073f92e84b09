/*
 * Tracking event that carries the id of the selected publisher.
 */
package app.tracking.events4

import app.brochure9.PublisherId
import com.taltatia.common.event.TrackingEvent

class PublisherSelectedEvent(
    val publisherId: PublisherId
): TrackingEvent() {

}
