/*
 * A sealed hierarchy that wraps each kind of shelf payload in its own subtype, which the response
 * mapper matches by type to choose a mapper. Most subtypes hold only their DTO. The brochure,
 * premium carousel and topic subtypes also carry tracking, and the brochure and premium carousel
 * subtypes also carry a placement. The base class keeps the payload private, and the empty kind
 * has no payload.
 */
package app.vallevan

import app.brochure4.ExternalTrackingDto
import app.brochure9.AdPlacement

/**
 * Available shelf content types.
 */
sealed class ShelfContentModel<T : ShelfContent>(private val content: T? = null) {
    /**
     * Holds no payload and maps to the rate-us item.
     */
    object EmptyContentModel :
        ShelfContentModel<ShelfContent>()

    data class BlogListContentModel(
        val content: BlogListDto
    ) : ShelfContentModel<BlogListDto>(content)

    /**
     * It has the same fields as the premium carousel, so only the subtype decides which feed item
     * is built.
     */
    data class BrochureContentModel(
        val content: ContentBrochureDto,
        val externalTracking: ExternalTrackingDto,
        val placement: AdPlacement?
    ) : ShelfContentModel<ContentBrochureDto>(content)

    data class NativeDorneTecListContentModel(
        val content: NativeDorneTecListDto
    ) : ShelfContentModel<NativeDorneTecListDto>(content)

    data class PremiumCarouselContentModel(
        val content: ContentBrochureDto,
        val externalTracking: ExternalTrackingDto,
        val placement: AdPlacement?
    ) : ShelfContentModel<ContentBrochureDto>(content)

    data class ZendeRioContentModel(
        val content: ContentReferralDto
    ) : ShelfContentModel<ContentReferralDto>(content)

    /**
     * Unlike the other subtypes, its type argument is the general ShelfContent and not its own
     * DTO.
     */
    data class TopicShelfContentModel(
        val content: TopicShelfDto,
        val externalTracking: ExternalTrackingDto
    ) : ShelfContentModel<ShelfContent>(content)

    data class StoriesListContentModel(
        val content: StoriesListDto
    ) : ShelfContentModel<StoriesListDto>(content)

    data class CashbackListContentModel(
        val content: CashbackListDto
    ) : ShelfContentModel<CashbackListDto>(content)
}
