/*
 * Describes a brochure detail as deserialized from JSON, each property bound to its key by
 * SerializedName. toBrochureDetail in BrochureDetailMapping turns it into a
 * Brochure.BrochureDetail. The dates stay raw strings here and are parsed only during that
 * mapping.
 */
package app.brochure4

import app.brochure2.MediaDto
import app.serialization.SerializedName

internal data class BrochureDetailDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: BrochureType,
    @SerializedName("pageCount")
    val pageCount: Int?,
    @SerializedName("validFrom")
    val validFrom: String,
    @SerializedName("validUntil")
    val validUntil: String,
    @SerializedName("publishedFrom")
    val publishedFrom: String,
    @SerializedName("showDaldaBex")
    val showDaldaBex: Boolean?,
    @SerializedName("premiumRetailer")
    val premiumRetailer: Boolean?,
    @SerializedName("hasOffers")
    val hasOffers: Boolean,
    @SerializedName("hideValidityDate")
    val hideValidityDate: Boolean,
    @SerializedName("contentId")
    val contentId: String,
    @SerializedName("brochureImages")
    val brochureImages: List<MediaDto>?,
     @SerializedName("brochureImage")
    val brochureImage: String?,
    @SerializedName("publishedUntil")
    val publishedUntil: String,
    @SerializedName("publisher")
    val publisher: PublisherDtoWithImages?,
    @SerializedName("contentBadges")
    val contentBadges: List<ContentBadge>?
) {
    /**
     * The mapping's exhaustive when relies on exactly these two constants, so adding one forces a
     * new branch there.
     */
    enum class BrochureType {
        BROCHURE,

        DYNAMIC,
    }
}
