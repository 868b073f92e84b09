/*
 * Models the rows of a search results list as a closed set of item types, each with an id for
 * Identifiable and a column span. Headers, loading, suggestion, no-results and offer rows span 0
 * columns, and only BrochureItem spans 1. BrochureItem also exposes its brochure fields through
 * the Trackable, Favoritable and ContentItem interfaces so that shared code can read them. Two
 * subclasses define their own equality: MoreBrochuresHeaderItem directly, and the data classes
 * through their constructor fields.
 */
package app.brochure.search

import analytics.ScreenName
import app.brochure9.AdFormat
import app.brochure9.AdImage
import app.brochure9.AdPlacement
import app.brochure9.Badge
import app.brochure9.BrochureId
import app.brochure9.Favoritable
import app.brochure9.PublisherId
import app.brochure9.SearchSuggestion
import app.brochure9.SearchTarget
import app.location4.Location2 as Location
import app.tracking5.Trackable
import app.tracking.model.ExternalTracking
import common.Identifiable
import model.ContentItem

sealed class SearchItem(private val itemId: String, override val columnSpan: Int) : Identifiable {

    /**
     * The base id is the string passed by each subclass, unless the subclass overrides id itself.
     */
    override val id: String
        get() = itemId

    /**
     * Equality covers the whole suggestion list and the flag, so any change to either makes a row
     * that is not equal to the old one.
     */
    data class SearchNoResultsItem(val searchSuggestionsList: List<SearchItem.SearchSuggestionItem>, val isRecognized: Boolean = false) : SearchItem("search_suggestions", 0)

    class MoreBrochuresHeaderItem : HeaderItem("header-morebrochures") {
        // All instances are interchangeable.
        override fun equals(other: Any?) = other is MoreBrochuresHeaderItem
        /**
         * The hash comes from the class, so every instance hashes alike, which matches equals
         * treating all instances as equal.
         */
        override fun hashCode() = MoreBrochuresHeaderItem::class.java.hashCode()
    }

    /**
     * As a plain class without an equals override, two LoadingItem instances are equal only by
     * identity, even though both report the id "loading".
     */
    class LoadingItem : SearchItem("loading", 0)

    /**
     * The constructor id overrides the base id, so the "search_suggestions_item" passed to the
     * superclass is hidden; the private type still takes part in data-class equality.
     */
    data class SearchSuggestionItem(override val id: String, private val type: String, val searchSuggestionText: String) : SearchItem("search_suggestions_item", 0) {
    }

    /**
     * The id is "header-" plus the text, so text "Shoes" gives "header-Shoes", and two headers
     * with the same text share an id even when their favorite values differ.
     */
    data class ClickableHeaderItem(val text: String, override val favoriteType: SearchTarget, override val favoriteValue: String) : HeaderItem("header-${text}"), Favoritable

    /**
     * The private query fields still count in equals, hashCode and toString.
     */
    data class OffersSearchResultsItem(
        private val query: String,
        private val fieldQuery: String,
        private val userLocation: Location,
        val offerCount: String,
        val offers: List<OfferSearchResultModel>,
        val searchSuggestionsForTypos: List<SearchSuggestion>,
        val isRecognized: Boolean
    ) : SearchItem("offers", 0)

    abstract class HeaderItem(override val id: String) : SearchItem(id, columnSpan = 0) {
    }

    data class BrochureItem(
        val brochureId: BrochureId,
        override val title: String,
        val previewImage: AdImage,
        val publisherName: String,
        val distance: String,
        val validity: String,
        val validityFrom: Long,
        val validityUntil: Long,
        val badge: Badge?,
        val isDynamic: Boolean,
        val placement: AdPlacement,
        val format: AdFormat,
        val publisherId: PublisherId,
        val featureName: ScreenName,
        val hideValidityText: Boolean,
        val externalTracking: ExternalTracking,
        override val favoriteType: SearchTarget,
        override val favoriteValue: String,
        val hideHeader: Boolean,
        val pageCount: Int,
        val page: Int,
        val publisherType: String,
        val groupPosition: Int,
        val listPosition: Int,
        val groupType: String,
        val groupId: String?
    ) : SearchItem(brochureId.stringId, 1), Trackable, Favoritable, ContentItem {
        /**
         * These fields back the id and columnSpan overrides and hold the same values given to the
         * superclass constructor.
         */
        private val computedId = brochureId.stringId
        private val span = 1

        override val id: String
            get() = computedId
        override val columnSpan: Int
            get() = span

        /**
         * The content-item names map onto the brochure's fields: owner is the brochure id, details
         * the preview image, status the badge, url the publisher name, image the external tracking.
         */
        override val owner: String
            get() = brochureId.stringId
        override val details: AdImage
            get() = previewImage
        override val status: Badge?
            get() = badge
        override val url: String
            get() = publisherName
        override val slug: String
            get() = validity
        override val subtitle: String
            get() = distance
        override val isArchived: Boolean
            get() = hideValidityText
        override val image: ExternalTracking
            get() = externalTracking
        override val isPinned: Boolean
            get() = false
        override val selected: Boolean
            get() = isDynamic
        override val trackingInfo: AdPlacement
            get() = placement

        override fun getEvent(): AdFormat = format

        /**
         * The tracking id is the publisher's string id, not the brochure's.
         */
        override fun getTrackingId(): String = publisherId.stringId
    }
}
