package app.brochures2

import E4.j_2
import app.brochure4.ContentBadge
import app.brochure4.PublisherDto

/**
 * Wire contentId maps to id and wire id to legacyId. Dates stay unparsed strings, and only
 * contentBadges may be null.
 */
data class SimilarBrochureContentDto(
    @j_2("contentId")
    val id: String,
    @j_2("id")
    val legacyId: String,
    @j_2("title")
    val title: String,
    @j_2("type")
    val type: String,
    @j_2("publisher")
    val publisher: PublisherDto,
    @j_2("hideValidityDate")
    val hideValidityDate: Boolean,
    @j_2("validFrom")
    val validFrom: String,
    @j_2("validUntil")
    val validUntil: String,
    @j_2("publishedFrom")
    val publishedFrom: String,
    @j_2("brochureImage")
    val brochureImage: String,
    @j_2("contentBadges")
    val contentBadges: List<ContentBadge>?
)
