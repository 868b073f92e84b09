package app.catalog.dto

import E4.j_2
import app.brochure4.ContentBadge
import java.time.ZonedDateTime

/**
 * Sealed, so every `when` over ContentDto must handle all four variants, including BrokenDto.
 */
sealed interface ContentDto {
    /**
     * Unlike the dynamic variant, page may be null here, and pageCount and legacyId are required.
     */
    data class StaticBrochureDto(
        @j_2("distance")
        val distance: Double,
        @j_2("hideValidityDate")
        val hideValidityDate: Boolean,
        @j_2("id")
        val id: String,
        @j_2("image")
        val image: String,
        @j_2("legacyId")
        val legacyId: String,
        @j_2("page")
        val page: Int?,
        @j_2("pageCount")
        val pageCount: Int,
        @j_2("publisher")
        val publisher: InfiniteScrollVariantDView,
        @j_2("title")
        val title: String,
        @j_2("type")
        val type: String,
        @j_2("publishedFrom")
        val publishedFrom: ZonedDateTime?,
        @j_2("publishedUntil")
        val publishedUntil: ZonedDateTime?,
        @j_2("validFrom")
        val validFrom: ZonedDateTime?,
        @j_2("validUntil")
        val validUntil: ZonedDateTime?,
        @j_2("contentBadges")
        val contentBadges: List<ContentBadge>?
    ) : ContentDto

    /**
     * Has no pageCount or legacyId, and page is always present.
     */
    data class DynamicBrochureDto(
        @j_2("distance")
        val distance: Double,
        @j_2("hideValidityDate")
        val hideValidityDate: Boolean,
        @j_2("id")
        val id: String,
        @j_2("image")
        val image: String,
        @j_2("page")
        val page: Int,
        @j_2("publisher")
        val publisher: InfiniteScrollVariantDView,
        @j_2("title")
        val title: String,
        @j_2("type")
        val type: String,
        @j_2("publishedFrom")
        val publishedFrom: ZonedDateTime?,
        @j_2("publishedUntil")
        val publishedUntil: ZonedDateTime?,
        @j_2("validFrom")
        val validFrom: ZonedDateTime?,
        @j_2("validUntil")
        val validUntil: ZonedDateTime?,
        @j_2("contentBadges")
        val contentBadges: List<ContentBadge>?
    ) : ContentDto

    /**
     * deals may be null while products is always a list, possibly empty; image is used only when
     * the first product has no first image.
     */
    data class OfferDto(
        @j_2("deals")
        val deals: List<DealDto>?,
        @j_2("id")
        val id: String,
        @j_2("image")
        val image: String,
        @j_2("parentContent")
        val parentContent: ParentContentDto,
        @j_2("products")
        val products: List<ProductDto>,
        @j_2("publisher")
        val publisher: InfiniteScrollVariantDView,
        @j_2("type")
        val type: String
    ) : ContentDto

    /**
     * Holds no data, and none of the mapping functions accept it.
     */
    data object BrokenDto : ContentDto
}
