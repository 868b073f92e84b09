/*
 * Holds the summary data for a brochure: publisher, cover image, validity strings, placement,
 * format and tracking. It also maps a type string to a brochure type.
 */
package app.brochure9

import app.tracking.model.ExternalTracking

data class BrochurePreview(val brochureId: BrochureId, val type: BrochurePreview.BrochureType, val pageCount: Int, val title: String, val publisher: Publisher, val brochurePreview: AdImage, val validFrom: String, val validUntil: String, val publishedFrom: String?, val minDistance: Double?, val hideValidityText: Boolean?, val premiumRetailer: Boolean, val placement: AdPlacement, val adFormat: AdFormat, val dataFormatSource: String?, val externalTracking: ExternalTracking, val badge: Badge?) {
    enum class BrochureType {
        REGULAR, DYNAMIC;
        companion object {
            fun fromTypeString(typeString: String): BrochureType {
                // This is an exact, case-sensitive match: "DYNAMIC" gives DYNAMIC, and "BROCHURE",
                // "dynamic" or any other string gives REGULAR.
                return if (typeString == "DYNAMIC") DYNAMIC else if (typeString == "BROCHURE") REGULAR else REGULAR
            }
        }
    }
}
