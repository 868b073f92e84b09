/*
 * Pairs a brochure or offer content with its external tracking, so a response can hold either kind
 * under one sealed type.
 */
package app.pricing.mapper

import app.brochure4.ExternalTrackingDto

/**
 * The base class keeps the content and its type private. Each subclass passes content.type up, so
 * the type always matches the wrapped DTO.
 */
sealed class FavoriteContentModel<T : FavoriteContent>(
    private val content: T,
    private val type: String
) {

    data class FavoriteContentBrochureModel(
        val content: FavoriteContentBrochureDto,
        val externalTracking: ExternalTrackingDto
    ) : FavoriteContentModel<FavoriteContentBrochureDto>(content, content.type)

    data class FavoriteContentOfferModel(
        val content: FavoriteContentOfferDto,
        val externalTracking: ExternalTrackingDto
    ) : FavoriteContentModel<FavoriteContentOfferDto>(content, content.type)
}
