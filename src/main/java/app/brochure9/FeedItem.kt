package app.brochure9

import app.brochure9.BrochureModel.SimpleBrochure
import app.story.model.Story
import app.tracking.model.ExternalTracking

sealed class FeedItem(private val id: String) {
    data object RateUsTile : FeedItem("rate_us")

    data class ZendeRio(val link: String, val image: AdImage) : FeedItem("referral_tile")

    data class TopicShelf(
        val topicShelfId: TopicShelfId,
        val externalTracking: ExternalTracking,
    ) : FeedItem(topicShelfId.stringId)

    data class Stories(
        val items: List<Story>,
    ) : FeedItem("stories")

    /**
     * NativeDorneTecList, BlogList and CashbackList all pass the same id, so the id alone
     * cannot tell them apart.
     */
    data class NativeDorneTecList(
        val items: List<NativeDorneTec>,
    ) : FeedItem("")

    data class BlogList(
        val blogArticles: List<BlogArticle>
    ) : FeedItem("")

    data class CashbackList(
        val items: List<CashbackOffer>,
    ) : FeedItem("")

    /**
     * The id is brochure.id, so a Brochure and a PremiumBrochure for one brochure get the same id.
     */
    abstract class BrochureTile(
        open val brochure: SimpleBrochure,
        open val placement: AdPlacement?,
        open val distance: Double
    ) : FeedItem(brochure.id)

    data class Brochure(
        override val brochure: SimpleBrochure,
        override val placement: AdPlacement?,
        override val distance: Double
    ) : BrochureTile(brochure, placement, distance)

    data class PremiumBrochure(
        override val brochure: SimpleBrochure,
        override val placement: AdPlacement?,
        override val distance: Double
    ) : BrochureTile(brochure, placement, distance)
}
