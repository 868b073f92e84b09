package app.brochure9

import app.brochure9.Brochure.SimpleBrochure
import app.story.model.Story
import app.tracking.model.ExternalTracking

sealed class FeedItem(private val id: String) {
    data object RateUsItem : FeedItem("rate_us")

    data class ReferralItem(val link: String, val image: AdImage) : FeedItem("referral_tile")

    data class TopicShelfItem(
        val topicShelfId: TopicShelfId,
        val externalTracking: ExternalTracking,
    ) : FeedItem(topicShelfId.stringId)

    data class StoriesItem(
        val items: List<Story>,
    ) : FeedItem("stories")

    /**
     * NativeDorneTecListItem, BlogListItem and CashbackListItem all pass the same id, so the id alone
     * cannot tell them apart.
     */
    data class NativeDorneTecListItem(
        val items: List<NativeDorneTec>,
    ) : FeedItem("")

    data class BlogListItem(
        val blogArticles: List<BlogArticle>
    ) : FeedItem("")

    data class CashbackListItem(
        val items: List<CashbackOffer>,
    ) : FeedItem("")

    /**
     * The id is brochure.id, so a BrochureItem and a PremiumBrochureItem for one brochure get the same id.
     */
    abstract class BrochureTile(
        open val brochure: SimpleBrochure,
        open val placement: AdPlacement?,
        open val distance: Double
    ) : FeedItem(brochure.id.stringId)

    data class BrochureItem(
        override val brochure: SimpleBrochure,
        override val placement: AdPlacement?,
        override val distance: Double
    ) : BrochureTile(brochure, placement, distance)

    data class PremiumBrochureItem(
        override val brochure: SimpleBrochure,
        override val placement: AdPlacement?,
        override val distance: Double
    ) : BrochureTile(brochure, placement, distance)
}
