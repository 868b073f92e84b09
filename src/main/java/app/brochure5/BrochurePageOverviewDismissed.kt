package app.brochure5

import app.brochure9.BrochureId
import app.brochure9.PublisherId
import com.taltatia.common.event.TrackingEvent

/**
 * Event for dismissing page overview.
 */
data class BrochurePageOverviewDismissed(
    val brochureId: BrochureId,
    val publisherId: PublisherId,
) : TrackingEvent()
