/*
 * Builds a stories shelf from story DTOs. A story becomes a card only if at least one of its
 * snippets maps, and a snippet maps only if its content has an image or a video. Both publisher
 * logos come from the same logo URL, and the story id reuses the publisher id. The link-out is
 * optional, and it is dropped whole when a required field is missing or the text color fails to
 * parse.
 */
package app.vallevan

import android.graphics.Color
import app.brochure4.toDomain
import app.brochure9.AdImage
import app.brochure9.Deeplink
import app.brochure9.FeedItem
import app.brochure9.Publisher
import app.brochure9.PublisherId
import app.brochure9.StoryId
import app.brochure9.StorySnippetId
import app.story.model.SnippetContent
import app.story.model.Story
import app.story.model.StoryLinkout
import app.story.model.StorySnippet

internal fun StoriesListDto.toStoriesShelf(): FeedItem.StoriesItem =
    items.mapNotNull { it.toStoryCard() }.let { FeedItem.StoriesItem(it) }

internal fun ContentStoriesDto.toStoryCard(): Story? {
    val snippets = items.mapNotNull { it.toStorySnippet() }
    // A story with no usable snippets is skipped, so the shelf can hold fewer stories than the DTO
    // list.
    if (snippets.isEmpty()) return null
    // Because the id comes from the publisher, two stories from one publisher get equal ids.
    val id = StoryId(publisher.id)
    val publisher = Publisher(
        id = PublisherId(this.publisher.id),
        rectangleLogo = AdImage.Scalable.parse(this.publisher.logo),
        squareLogo = AdImage.Scalable.parse(this.publisher.logo),
        name = this.publisher.name,
        type = "RETAILER"
    )
    return Story(
        id = id,
        publisher = publisher,
        snippets = snippets
    )
}

internal fun ValleVanItemDto.toStorySnippet(): StorySnippet? {
    val id = StorySnippetId(content.id)
    val linkoutTheme = content.linkOut.toThemeColors()
    val tracking = externalTrackingDto.toDomain()
    // With neither an image nor a video this returns null, and toStoryCard's mapNotNull drops the
    // snippet.
    val cta = content.toCta() ?: return null
    return StorySnippet(
        id = id,
        linkout = linkoutTheme,
        externalTracking = tracking,
        content = cta,
        fulfillmentCampaignId = content.fulfillmentCampaignId
    )
}

/**
 * An image wins when both an image and a video are present.
 */
internal fun ValleVan.toCta(): SnippetContent? =
    image?.toLinkCta()
        ?: video?.toButtonCta()

internal fun ButtonCtaDto.toButtonCta(): SnippetContent.Video =
    SnippetContent.Video(
        videoUrl = videoUrl
    )

internal fun LinkCtaDto.toLinkCta(): SnippetContent.Image =
    SnippetContent.Image(
        image = AdImage.Scalable.parse(imageUrl)
    )

internal fun ValleVanLinkOut.toThemeColors(): StoryLinkout? {
    return if (label == null || mobileUrl == null || textColor == null) null
    else {
        StoryLinkout(
            label = label,
            url = Deeplink(mobileUrl),
            backgroundColor = try {
                // A background color that is missing or fails to parse becomes null, and the rest
                // of the link-out is kept.
                Color.parseColor(backgroundColor?.trim())
            } catch (ignore: Throwable) {
                null
            },
            textColor = try {
                Color.parseColor(textColor.trim())
            } catch (ignore: Throwable) {
                // This return leaves the whole function, so an unparsable text color drops the
                // entire link-out.
                return null
            }
        )
    }
}
