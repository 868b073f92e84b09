/*
 * One extension for each shelf content subtype turns the wrapped DTO into its feed item. The list
 * kinds map every element. The brochure, premium and topic kinds first convert their tracking to
 * the domain form and then pass it on. These mappers catch no errors, so a failure here reaches
 * the catch in the response mapper.
 */
package app.vallevan

import app.brochure4.toDomain
import app.brochure9.FeedItem

internal fun ShelfContentModel.BlogListContentModel.toBlogListDto(): FeedItem.BlogListItem =
    FeedItem.BlogListItem(content.items.map { it.toBlogItem() })

/**
 * Brochure and premium carousel build the same brochure content and differ only in the feed item
 * that wraps it, and both keep the placement and distance.
 */
internal fun ShelfContentModel.BrochureContentModel.toBrochureDto(): FeedItem.BrochureItem =
    content.toBrochureContent(externalTracking.toDomain())
        .let { FeedItem.BrochureItem(it, placement, content.distance) }

internal fun ShelfContentModel.PremiumCarouselContentModel.toPremiumCarouselDto(): FeedItem.PremiumBrochureItem =
    content.toBrochureContent(externalTracking.toDomain())
        .let { FeedItem.PremiumBrochureItem(it, placement, content.distance) }

internal fun ShelfContentModel.CashbackListContentModel.toCashbackListDto(): FeedItem.CashbackListItem =
    content.items.map { it.toCashbackOffer() }.let { FeedItem.CashbackListItem(it) }

/**
 * The placement comes from the response element, not from this model, and is passed to each
 * banner.
 */
internal fun ShelfContentModel.NativeDorneTecListContentModel.toNativeDorneTecListDto(
    placement: String?
): FeedItem.NativeDorneTecListItem = content.items.map { banner ->
    banner.toDomain(placement)
}.let { FeedItem.NativeDorneTecListItem(it) }

internal fun ShelfContentModel.ZendeRioContentModel.toZendeRioDto(): FeedItem.ReferralItem =
    content.toReferralDto()

internal fun ShelfContentModel.TopicShelfContentModel.toTopicShelfDto(): FeedItem.TopicShelfItem =
    content.toTopicShelfItem(externalTracking.toDomain())

/**
 * Ignores all data and always returns the single rate-us item.
 */
internal fun ShelfContentModel.EmptyContentModel.toEmptyDto(): FeedItem.RateUsItem =
    FeedItem.RateUsItem

internal fun ShelfContentModel.StoriesListContentModel.toStoriesListDto(): FeedItem.StoriesItem =
    content.toStoriesShelf()
