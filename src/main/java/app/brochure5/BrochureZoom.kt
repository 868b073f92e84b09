package app.brochure5

import app.brochure9.BrochureId
import app.tracking.event.BrochureEvent

/**
 * Event to report brochure zoom.
 *
 * @param brochureId id of the brochure
 * @param brochureEngagementId id used to tie that event to brochure session
 * @param pages pages on which brochure was zoomed
 * @param zoomLevel zoom level of the brochure
 * */
data class BrochureZoom(
    override val brochureId: BrochureId,
    val brochureEngagementId: String,
    val zoomLevel: Float,
    val pages: IntArray
) : BrochureEvent(brochureId)
