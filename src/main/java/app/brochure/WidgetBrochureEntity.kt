/*
 * Flat record of a brochure widget, keyed by an id that combines the brochure id and type.
 */
package app.brochure

data class WidgetBrochureEntity(
    val id: String,
    val brochureId: String,
    val title: String,
    val publisherName: String?,
    val image: String,
    val isDynamic: Boolean,
    val validityFrom: Long?,
    val validityUntil: Long?,
    val placement: String,
    val type: Int
)
