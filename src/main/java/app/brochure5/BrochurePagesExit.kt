package app.brochure5

import app.brochure9.BrochureId
import app.tracking.event.BrochureEvent

/**
 * Event for exiting brochure page
 *
 * @param brochureId id of the brochure
 * @param brochureEngagementId id used to tie that event to brochure session
 * @param pages indices of pages
 * @param pageViewUuid id of the page view
 * */
data class BrochurePagesExit(
    override val brochureId: BrochureId,
    val brochureEngagementId: String,
    val pages: IntArray,
    val pageViewUuid: String?
) : BrochureEvent(brochureId)
