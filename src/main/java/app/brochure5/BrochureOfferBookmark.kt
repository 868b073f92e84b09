package app.brochure5

import app.brochure9.BrochureId
import com.taltatia.common.event.TrackingEvent

/**
 * An offer of the brochure was bookmarked to the shopping list from the viewer's overlay.
 */
data class BrochureOfferBookmark(val brochureId: BrochureId) : TrackingEvent()
