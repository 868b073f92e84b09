/*
 * Carries the source event, placement and content id needed to build an ExternalTrackingCall.
 */
package tracking.external

import app.brochure9.AdPlacement
import kraken.event.EventName

data class ExternalTrackingContext(
    val sourceEventName: EventName,
    val sourceEventUuid: String,
    val placement: AdPlacement,
    val contentId: String
)
