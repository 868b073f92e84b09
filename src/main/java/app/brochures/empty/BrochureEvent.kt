/*
 * Models the brochure actions a list can emit as a sealed hierarchy, so a when over BrochureEvent
 * can cover every case without an else branch.
 */
package app.brochures.empty

import app.brochure9.AdFormat
import app.brochure9.AdImage
import app.brochure9.AdPlacement
import app.brochure9.Badge
import app.brochure9.BrochureId

sealed class BrochureEvent {
    /**
     * Opens the brochure [brochureId] shown at [position].
     */
    data class OpenBrochureEvent(
        val brochureId: BrochureId,
        val position: Int,
        val source: String,
        val previewImage: AdImage?,
        val placement: AdPlacement,
        val adFormat: AdFormat,
        val sourceFeature: String,
        val isDynamic: Boolean,
        val lat: Double,
        val lng: Double,
        val badge: Badge?
    ) : BrochureEvent()


    /**
     * Carries the whole brochure state, so a receiver can read any field it needs.
     */
    data class OpenStoreFinderWithBrochuresEvent(val model: GenericBrochure.GenericBrochureState) : BrochureEvent()
}
