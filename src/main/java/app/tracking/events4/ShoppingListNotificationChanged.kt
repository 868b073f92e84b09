/*
 * Tracking event recording that a shopping-list notification was enabled or disabled for a
 * brochure page, with the offer id left null when no offer applies.
 */
package app.tracking.events4

import app.brochure9.BrochureId
import app.brochure9.OfferId
import app.brochure9.PublisherId
import com.taltatia.common.event.TrackingEvent

data class ShoppingListNotificationChanged(
    val offerId: OfferId?,
    val brochureId: BrochureId,
    val publisherId: PublisherId,
    val pageNumber: Int,
    val changeType: ChangeType,
) : TrackingEvent() {

    enum class ChangeType {
        Enabled,
        Disabled,
    }

}
