/*
 * Holds the display state for one brochure in a widget: validity is ready-made text, and
 * validityFrom and validityUntil are millisecond bounds.
 */
package brochure.model

import app.brochure9.AdImage
import app.brochure9.AdPlacement
import app.brochure9.BrochureId

data class WidgetBrochureState(
    val id: BrochureId,
    val title: String,
    val previewImage: AdImage,
    val validity: String,
    val isDynamic: Boolean,
    val validityFrom: Long?,
    val validityUntil: Long?,
    val publisherName: String?,
    val placement: AdPlacement
)
