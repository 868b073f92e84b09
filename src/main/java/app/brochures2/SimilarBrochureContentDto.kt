/*
 * Describes one similar brochure as read from JSON, which toCard turns into a BrochurePreview
 * cover card.
 */
package app.brochures2

import app.serialization.SerializedName
import app.brochure4.ContentBadge
import app.brochure2.PublisherDto

/**
 * The JSON key contentId fills id, while the key id fills legacyId; contentBadges is the only
 * field declared nullable.
 */
data class SimilarBrochureContentDto(
    @SerializedName("contentId")
    val id: String,
    @SerializedName("id")
    val legacyId: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("publisher")
    val publisher: PublisherDto,
    @SerializedName("hideValidityDate")
    val hideValidityDate: Boolean,
    @SerializedName("validFrom")
    val validFrom: String,
    @SerializedName("validUntil")
    val validUntil: String,
    @SerializedName("publishedFrom")
    val publishedFrom: String,
    @SerializedName("brochureImage")
    val brochureImage: String,
    @SerializedName("contentBadges")
    val contentBadges: List<ContentBadge>?
)
