package app.brochure.search

import analytics.ScreenName
import app.brochure9.AdFormat
import app.brochure9.AdImage
import app.brochure9.AdPlacement
import app.brochure9.Badge
import app.brochure9.BrochureId
import app.brochure9.Favoritable
import app.brochure9.PublisherId
import app.brochure.domain.SearchSuggestion
import app.brochure9.SearchTarget
import app.location.Location
import app.tracking5.Trackable
import app.tracking.model.ExternalTracking
import common.Identifiable
import model.ContentItem

/**
 * Only brochure results pass a column span of 1; all other items pass 0.
 */
sealed class SearchItem(private val itemId: String, private val columnSpan: Int) : Identifiable {

    override fun spanSize() = columnSpan
    override fun getId() = itemId

    /**
     * The id is fixed, so any two no-results models report the same id whatever their suggestions.
     */
    data class SearchNoResultsModel(val searchSuggestionsList: List<SearchItem.SearchSuggestionsModel>, val isRecognized: Boolean = false) : SearchItem("search_suggestions", 0)

    class MoreBrochuresHeaderItem : HeaderItem("header-morebrochures") {
        // All instances are interchangeable.
        override fun equals(other: Any?) = other is MoreBrochuresHeaderItem
        /**
         * Hash comes from the class so it stays consistent with the class-only equality above.
         */
        override fun hashCode() = MoreBrochuresHeaderItem::class.java.hashCode()
    }

    class LoadingItem : SearchItem("loading", 0)

    /**
     * Each suggestion reports its own id instead of the shared constructor id; type still takes
     * part in data-class equality.
     */
    data class SearchSuggestionsModel(private val id: String, private val type: String, val searchSuggestionText: String) : SearchItem("search_suggestions_item", 0) {
        override fun getId() = id
    }

    /**
     * Id is built from the text, e.g. "Shoes" gives "header-Shoes", so headers with equal text
     * share an id.
     */
    data class ClickableHeaderModel(val text: String, override val favoriteType: SearchTarget, override val favoriteValue: String) : HeaderItem("header-${text}"), Favoritable

    data class OffersSearchResultsModel(
        private val query: String,
        private val fieldQuery: String,
        private val userLocation: Location,
        val offerCount: String,
        val offers: List<OfferSearchResultModel>,
        val searchSuggestionsForTypos: List<SearchSuggestion>,
        val isRecognized: Boolean
    ) : SearchItem("offers", 0)

    abstract class HeaderItem(private val id: String) : SearchItem(id, columnSpan = 0) {
        override fun getId() = id
    }

    data class BrochureSearchResultModel(
        override val brochureId: BrochureId,
        override val title: String,
        override val previewImage: AdImage,
        override val publisherName: String,
        override val distance: String,
        override val validity: String,
        val validityFrom: Long,
        val validityUntil: Long,
        override val badge: Badge?,
        override val isDynamic: Boolean,
        override val placement: AdPlacement,
        override val format: AdFormat,
        override val publisherId: PublisherId,
        val featureName: ScreenName,
        override val hideValidityText: Boolean,
        override val externalTracking: ExternalTracking,
        override val favoriteType: SearchTarget,
        override val favoriteValue: String,
        override val hideHeader: Boolean,
        val pageCount: Int,
        val page: Int,
        val publisherType: String,
        val groupPosition: Int,
        val listPosition: Int,
        val groupType: String,
        val groupId: String?
    ) : SearchItem(brochureId.value, 1), Trackable, Favoritable, ContentItem {
        /**
         * These repeat the constructor arguments; two results for one brochure report the same id.
         */
        private val computedId = brochureId.value
        private val span = 1

        override fun getId() = computedId
        override fun spanSize() = span
    }
}
