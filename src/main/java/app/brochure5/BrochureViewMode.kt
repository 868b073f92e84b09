package app.brochure5

import app.brochure9.BrochureId
import app.tracking.event.BrochureEvent

/**
 * Event for opening a brochure in a different view mode
 *
 * @param brochureId id of the brochure
 * @param brochureEngagementId id used to tie that event to brochure session
 * @param viewMode view mode the brochure is shown in
 * */
class BrochureViewMode(
    override val brochureId: BrochureId,
    val brochureEngagementId: String,
    val viewMode: String?
) : BrochureEvent(brochureId)
