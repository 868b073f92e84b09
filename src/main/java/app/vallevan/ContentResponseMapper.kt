/*
 * Picks the mapper for a feed response element by the runtime type of its content, so each shelf
 * kind becomes one feed item or nothing. Only the native list mapper receives the element's
 * placement. Any throwable raised while mapping is logged with the content, reported with the
 * content type and then swallowed.
 */
package app.vallevan

import app.brochure9.FeedItem
import app.logging.Logger

/**
 * Maps shelf content to proper [FeedItem], if it's known type.
 * If [dataContent] is null, of an unknown type or fails to map, returns null.
 */
internal fun ContentResponseDto.toDto(): FeedItem? =
    try {
        // Smart casts work because dataContent is a val of this data class, and an unmatched kind
        // falls to else.
        when (this.dataContent) {
            is ShelfContentModel.BlogListContentModel ->
                this.dataContent.toBlogListDto()
            is ShelfContentModel.BrochureContentModel ->
                this.dataContent.toBrochureDto()
            is ShelfContentModel.PremiumCarouselContentModel ->
                this.dataContent.toPremiumCarouselDto()
            is ShelfContentModel.NativeDorneTecListContentModel ->
                this.dataContent.toNativeDorneTecListDto(placement)
            is ShelfContentModel.CashbackListContentModel ->
                this.dataContent.toCashbackListDto()
            is ShelfContentModel.EmptyContentModel -> this.dataContent.toEmptyDto()
            is ShelfContentModel.ZendeRioContentModel -> this.dataContent.toZendeRioDto()
            is ShelfContentModel.TopicShelfContentModel -> this.dataContent.toTopicShelfDto()
            is ShelfContentModel.StoriesListContentModel -> this.dataContent.toStoriesListDto()
            else -> null
        }
    } catch (e: Throwable) {
        // The whole content is logged before the error report.
        Logger.log("DTO with error: $dataContent")
        Logger.error(
            e,
            "Malformed shelf content error (dto)!!! -> $contentType"
        ).report()
        // This gives the same null as an unknown type, so the result alone cannot tell the two
        // apart.
        null
    }
