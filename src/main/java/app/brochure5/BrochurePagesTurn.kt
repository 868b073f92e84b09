package app.brochure5

import app.brochure9.BrochureId
import app.tracking.event.BrochureEvent

/**
 * Event for turning brochure pages
 *
 * @param brochureId id of the brochure
 * @param brochureEngagementId id used to tie that event to brochure session
 * @param pages indices of pages
 * @param direction direction if user is going towards a beginning of brochure from the end, or opposite
 * @param source how did user turn
 * */
data class BrochurePagesTurn(
    override val brochureId: BrochureId,
    val brochureEngagementId: String,
    val pages: IntArray,
    val direction: PageDirection,
    val source: String?,
) : BrochureEvent(brochureId)
