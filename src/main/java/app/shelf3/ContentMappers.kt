/*
 * Converts feed items, cashback offers, blog articles, stories and native DorneTec ads into the
 * ShelfItemBase models the shelf shows. Each list mapper runs its elements through the matching
 * single-item mapper. It passes the same extra arguments (locale, A/B title, template, placement
 * override) to every element, so no state is kept between calls.
 */
package app.shelf3

import app.brochure9.AdImage
import app.brochure9.AdPlacement
import app.brochure9.BlogArticle
import app.brochure9.CashbackOffer
import app.brochure9.FeedItem
import app.brochure9.NativeDorneTec
import app.brochure9.ScreenImage
import app.brochure9.OrientationImage
import app.brochure9.SmartLinkType
import app.brochure9.TopicShelfDetails
import app.brochure9.appendSourceTypeIfMissing
import app.brochure9.serialize
import app.story.model.Story
import java.util.Locale

/**
 * Only topicShelfId and externalTracking come from the feed item; the other detail fields, both
 * orientation images and the trailing arguments are fixed values, and items starts as a new empty
 * mutable list.
 */
internal fun FeedItem.TopicShelfItem.toTopicShelf() = ShelfItemBase.TopicShelfModel(
    details = TopicShelfDetails(
        id = topicShelfId,
        "",
        "",
        "",
        "",
        images = ScreenImage(
            OrientationImage(AdImage.Scalable.parse(""), AdImage.Scalable.parse("")),
            OrientationImage(AdImage.Scalable.parse(""), AdImage.Scalable.parse(""))
        ),
        externalTracking = this.externalTracking,
        "",
        ""
    ),
    items = ArrayList(),
    "",
    "",
    true
)

internal fun CashbackOffer.toSavingsItem(locale: Locale, abTestTitle: String?, savingsTemplate: String): ShelfItemBase.CashbackOfferItemModel =
    ShelfItemBase.CashbackOfferItemModel(
        offerId = id,
        deeplink = link,
        image = image,
        description = teaserText,
        savingText = if (abTestTitle.isNullOrBlank()) {
            // This branch runs when abTestTitle is null or blank: savingsTemplate is formatted
            // with the given locale, so a template "Save %s" with savingAmount "5 €" gives "Save 5
            // €".
            savingsTemplate.format(locale, savingAmount)
        } else {
            // A non-blank A/B title wins; only its literal %amount% token is replaced, without
            // locale formatting, e.g. "Get %amount% back" gives "Get 5 € back".
            abTestTitle.replace("%amount%", savingAmount)
        }
    )

internal fun FeedItem.CashbackListItem.toSavingsBanners(locale: Locale, abTestTitle: String?, savingsTemplate: String) =
    ShelfItemBase.CashbackOffersItemModel(
        items = items.map { it.toSavingsItem(locale, abTestTitle, savingsTemplate) }
    )

internal fun FeedItem.ReferralItem.toBrochureSummary() =
    ShelfItemBase.ReferralItemModel(deeplink = link, imageLink = image)

internal fun BlogArticle.toBrochureListItem() =
    ShelfItemBase.ShelfBlogItemModel(id, title, link, image, teaserText)

internal fun FeedItem.BlogListItem.toBrochureList() =
    ShelfItemBase.ShelfBlogsItemModel(blogArticles.map { it.toBrochureListItem() })

internal fun FeedItem.RateUsItem.toEmptyState() = ShelfItemBase.RateUsItem()

internal fun FeedItem.StoriesItem.toStoryList() =
    ShelfItemBase.StoriesItemModel(items.map { it.toStoryModel() })

internal fun Story.toStoryModel() =
    ShelfItemBase.StoryItemModel(
        storyId = id.stringId,
        publisher = publisher,
        snippets = snippets
    )

/**
 * Placement prefers overridePlacement, then the ad's own placement, and is AdPlacement.storeFinder
 * only when both are null; the deeplink is the uri of clickUrl after appendSourceTypeIfMissing
 * with the serialized DorneTec link type.
 */
internal fun NativeDorneTec.toOfferModel(overridePlacement: AdPlacement?) =
    ShelfItemBase.DornetecItemModel(
        id = id.stringId,
        deeplink = clickUrl.appendSourceTypeIfMissing(SmartLinkType.DorneTec.serialize()).uri,
        image = image,
        externalTracking = externalTracking,
        placement = overridePlacement ?: placement ?: AdPlacement.storeFinder
    )

internal fun FeedItem.NativeDorneTecListItem.toOfferList(overridePlacement: AdPlacement?) =
    ShelfItemBase.SuperbannersItemModel(
        items = items.map { it.toOfferModel(overridePlacement) }
    )
