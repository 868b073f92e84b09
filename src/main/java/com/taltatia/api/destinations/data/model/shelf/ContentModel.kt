/*
 * Wraps each kind of shelf content in its own subclass, so a when over ContentModel is exhaustive
 * and tells shelf types apart even when their payload types match.
 */
package com.taltatia.api.destinations.data.model.shelf

/**
 * Content is nullable here, but every subclass except DorneTecContentModel and
 * SuperBannersContentModel overrides it as non-null, so only those two can hold no content.
 */
sealed class ContentModel<T : ContentNetworkModel>(open val content: T? = null) {
    /**
     * OfferCarousel and Brochure share ContentBrochureNetworkModel; only the subclass tells them
     * apart.
     */
    data class OfferCarouselContentModel(override val content: ContentBrochureNetworkModel) : ContentModel<ContentBrochureNetworkModel>(content)
    data class BrochureContentModel(override val content: ContentBrochureNetworkModel) : ContentModel<ContentBrochureNetworkModel>(content)
    /**
     * The type argument is the broader ContentNetworkModel, so generic reads of content yield that
     * type, not ContentTopicNetworkModel.
     */
    data class TopicShelfContentModel(override val content: ContentTopicNetworkModel) : ContentModel<ContentNetworkModel>(content)
    /**
     * Accepts any ContentNetworkModel subtype.
     */
    data class DorneTecContentModel(override val content: ContentNetworkModel? = null) : ContentModel<ContentNetworkModel>(content)
    data class ShelfBlogsContentModel(override val content: ContentBlogsNetworkModel) : ContentModel<ContentBlogsNetworkModel>(content)
    data class CashbackOffersContentModel(override val content: ContentCashbackOffersNetworkModel) : ContentModel<ContentCashbackOffersNetworkModel>(content)
    data class SuperBannersContentModel(override val content: ContentSuperBannersNetworkModel? = null) : ContentModel<ContentSuperBannersNetworkModel>(content)

}
