/*
 * Models one-off events from the categories screen. Its only kind opens a brochure and carries
 * display and tracking data, plus an optional queue of brochures to page into next.
 */
package app.categories

import app.brochure.model.BrochureIdAndPage
import app.brochure9.AdFormat
import app.brochure9.AdImage
import app.brochure9.AdPlacement
import app.brochure9.Badge
import app.brochure9.BrochureId

sealed class BrochureEvent {

    data class OpenBrochureEvent(
        val badge: Badge?,
        val brochureId: BrochureId,
        val position: Int,
        val source: String,
        val previewImage: AdImage?,
        val placement: AdPlacement,
        val adFormat: AdFormat,
        val sourceFeature: String,
        val isDynamic: Boolean,
        val nextBrochures: List<BrochureIdAndPage>?
    ) : BrochureEvent()
}
