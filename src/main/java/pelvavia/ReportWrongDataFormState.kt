/*
 * Immutable snapshot of the report screen's texts and logo, emitted whole.
 */
package pelvavia

import app.brochure9.AdImage

data class ReportWrongDataFormState(
    val title: String,
    val storeName: String,
    val logo: AdImage,
    val address: String,
    val phone: String,
    val openingHours: String,
)
