package com.taltatia.zenrorix.api.destinations.shelf.model

/**
 * The decoded content of one shelf entry, by content type. Banner and seasonal entries carry no
 * content of their own.
 */
sealed class ContentModel<T : Content>(open val content: T? = null) {
    data class BrochureContentModel(override val content: ContentBrochure) : ContentModel<ContentBrochure>(content)
    data class OfferCarouselContentModel(override val content: ContentBrochure) : ContentModel<ContentBrochure>(content)
    data class ShelfBlogContentModel(override val content: ContentBlog) : ContentModel<ContentBlog>(content)
    class DorneTecContentModel : ContentModel<Content>()
    class SeasonalShelfContentModel : ContentModel<Content>()
}
