/*
 * Holds one external tracking request: source event, placement, content id, and original and
 * processed URLs.
 */
package tracking.external

import app.brochure9.AdPlacement
import kraken.event.EventName

data class ExternalTrackingCall(
    val sourceEventName: EventName,
    val sourceEventUuid: String,
    val placement: AdPlacement,
    val contentId: String,
    val originalUrl: String,
    val processedUrl: String
)
