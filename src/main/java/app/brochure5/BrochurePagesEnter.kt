package app.brochure5

import app.brochure9.BrochureId
import app.tracking.event.BrochureEvent

/**
 * Event for entering brochure page
 *
 * @param brochureId id of the brochure
 * @param brochureEngagementId id used to tie that event to brochure session
 * @param pages indices of pages
 * @param direction direction if user is going towards a beginning of brochure from the end, or opposite
 * @param pageViewUuid id of the page view
 * */
data class BrochurePagesEnter(
    override val brochureId: BrochureId,
    val brochureEngagementId: String,
    val pages: IntArray,
    val direction: PageDirection,
    val pageViewUuid: String?
): BrochureEvent(brochureId)
