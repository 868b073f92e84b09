package app.storefinder

import app.brochure9.AdImage
import app.brochure9.BrochureSummary

/**
 * Holds the display data for one store: text fields, its location, a marker image, and optional
 * hours, status, colour and phone.
 */
data class StoreState(
    val title: String,
    val location: BrochureSummary,
    val distance: String,
    val addressLine: String,
    val regularOpeningHours: CharSequence?,
    val specialOpeningHours: CharSequence?,
    val markerImage: AdImage,
    val openStatus: String?,
    val openStatusColor: Int?,
    val phoneNumber: String?
)
