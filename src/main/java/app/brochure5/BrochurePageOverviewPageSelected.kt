package app.brochure5

import app.brochure9.BrochureId
import app.brochure9.PublisherId
import com.taltatia.common.event.TrackingEvent

/**
 * Event for picking page in page overview.
 * */
data class BrochurePageOverviewPageSelected(
    val brochureId: BrochureId,
    val publisherId: PublisherId,
    val selectedPage: Int
) : TrackingEvent()
