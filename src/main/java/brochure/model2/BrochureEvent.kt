/*
 * Defines the closed set of brochure viewer events: singleton signals for advancing or finishing,
 * small value events for scroll, overscroll and chevron state, and one event carrying everything
 * needed to open a brochure. Because the class is sealed, a `when` over it can be exhaustive
 * without an else branch.
 */
package brochure.model2

import app.brochure9.AdFormat
import app.brochure9.AdImage
import app.brochure9.AdPlacement
import app.brochure9.BrochureId
import app.brochure.model.MultiPushData

sealed class BrochureEvent {

    data object NextBrochureEvent : BrochureEvent()
    data object FinishAfterMultiPush : BrochureEvent()
    data object FinishAfterLastRelatedBrochure : BrochureEvent()
    /** The viewer's chevron item at the end of the pages: scrolled by [amount] px, at rest, overscrolled, chevrons shown (1 partly, 2 fully). */
    data class Scrolled(val amount: Int) : BrochureEvent()
    data object Idle : BrochureEvent()
    data class Overscroll(val amount: Int) : BrochureEvent()
    data class ChevronShown(val chevrons: Int) : BrochureEvent()
    /**
     * Validity bounds are Long values here, unlike the LocalDateTime fields of
     * DynamicBrochureState; page, previewImage and multiPushData may be null, while pageCount may
     * not.
     */
    data class OpenBrochureEvent(
            val brochureId: BrochureId,
            val page: Int?,
            val pageCount: Int,
            val previewImage: AdImage?,
            val sourceType: String,
            val sourceElement: String,
            val sourceFeature: String,
            val sourcePlacement: AdPlacement,
            val sourceAdFormat: AdFormat,
            val isDynamic: Boolean,
            val publisherName: String,
            val validFrom: Long,
            val validUntil: Long,
            val multiPushData: MultiPushData?
    ) : BrochureEvent()
}
