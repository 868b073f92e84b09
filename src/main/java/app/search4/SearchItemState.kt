/*
 * Builds the item states shown in a search result list: a header, offer and brochure content
 * items, filter chips, and a filters row that holds the chips. Each state carries an id and a
 * column span. The non-data subclasses define equality over their wrapped values only, so id never
 * takes part in it. The filters row picks the first chip of each kind out of its list. The price
 * and retailer chips are Parcelable data classes.
 */
package app.search4

import android.os.Parcelable
import analytics.ScreenName
import androidx.annotation.FloatRange
import app.brochure9.Badge
import app.common.UuidProvider
import common.Identifiable
import app.search3.ViewTypeWrapper
import app.search5.Content
import app.search5.ContentFilter
import app.search5.RetailerFilterType
import app.search5.SortOption
import app.search5.VisibilityFilter
import kotlinx.parcelize.Parcelize

/**
 * Subclasses can override id. Filter chips pass only an id, so their column span stays at the
 * default of 0.
 */
sealed class SearchItemState(
    open override val id: String,
    override val columnSpan: Int = 0,
) : Identifiable {

    class HeaderState(
        val favorableTitle: UnifiedSearchFavorableTitleState,
        val count: Int
    ) :
        SearchItemState(
            id = "unified_search_title",
            columnSpan = 0
        ) {
        // A new id is generated on every read
        override val id: String
            get() = UuidProvider.generateUuid()

        /**
         * Only the title and count are compared. Two headers with the same values are therefore
         * equal even though each read of id returns a different value.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HeaderState) return false

            if (favorableTitle != other.favorableTitle) return false
            if (count != other.count) return false

            return true
        }

        /**
         * Mixes the same two fields that equals uses, so equal headers always hash alike.
         */
        override fun hashCode(): Int {
            var result = favorableTitle.hashCode()
            result = 31 * result + count.hashCode()
            return result
        }

        override fun toString(): String {
            return "HeaderState(favorableTitle=$favorableTitle, count=$count)"
        }
    }

    /**
     * The constant id passed here is hidden by both subclasses, which read id from their wrapped
     * data. Both pass ScreenName.SearchResults as the feature name.
     */
    sealed class ContentItemState(val featureName: ScreenName) :
        SearchItemState(
            id = "unified_search_content",
            columnSpan = 1
        ) {
        class OfferState(
            val contentItem: ViewTypeWrapper<Content.Offer>
        ) : ContentItemState(featureName = ScreenName.SearchResults) {
            /**
             * Read from the wrapped data on every access rather than stored.
             */
            override val id: String
                get() = contentItem.data.id

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is OfferState) return false

                if (contentItem != other.contentItem) return false

                return true
            }

            override fun hashCode(): Int {
                return contentItem.hashCode()
            }

            override fun toString(): String {
                return "OfferState(contentItem=$contentItem)"
            }
        }

        class BrochureState(
            val contentItem: ViewTypeWrapper<Content.Brochure>
        ) : ContentItemState(ScreenName.SearchResults) {
            override val id: String
                get() = contentItem.data.id

            /**
             * Holds the badge of the wrapped brochure data, read once at construction.
             */
            val brochure: Badge? = contentItem.data.badge

            /**
             * Comparing contentItem is enough, because the badge field is derived from it.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is BrochureState) return false

                if (contentItem != other.contentItem) return false

                return true
            }

            override fun hashCode(): Int {
                return contentItem.hashCode()
            }

            override fun toString(): String {
                return "BrochureState(contentItem=$contentItem)"
            }

        }
    }

    /**
     * Each chip kind passes one fixed id string, so all chips of the same kind share an id.
     */
    sealed class FilterChipState(override val id: String) : SearchItemState(id) {
        class ContentFilterState(
            val filterType: VisibilityFilter
        ) : FilterChipState(id = "content_filter_chip") {

            /**
             * Equality rests on the filter value alone, since the id is fixed for this kind.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ContentFilterState) return false

                if (filterType != other.filterType) return false

                return true
            }

            override fun hashCode(): Int {
                return filterType.hashCode()
            }

            override fun toString(): String {
                return "ContentFilter(filterType=$filterType)"
            }
        }

        class SortFilterState(
            val filterType: SortOption
        ) : FilterChipState(id = "sort_filter_chip") {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SortFilterState) return false

                if (filterType != other.filterType) return false

                return true
            }

            override fun hashCode(): Int {
                return filterType.hashCode()
            }

            override fun toString(): String {
                return "SortFilter(filterType=$filterType)"
            }
        }

        /**
         * The generated equality and the parcelled data cover only the four constructor values.
         * isChanged is recomputed from them on each construction.
         */
        @Parcelize
        data class PriceFilterState(
            @FloatRange(from = 0.0) val userSelectedMin: Double?,
            @FloatRange(from = 0.0) val userSelectedMax: Double?,
            @FloatRange(from = 0.0) val min: Double?,
            @FloatRange(from = 0.0) val max: Double?,
        ) : FilterChipState(id = "price_filter_chip"), Parcelable {
            /**
             * True only when all four values are non-null and the selection differs from the
             * bounds. With min 0 and max 100, a selection of 10..100 gives true, 0..100 gives
             * false, and a null selected min gives false.
             */
            val isChanged: Boolean =
                (min != null && max != null) && (userSelectedMax != null && userSelectedMin != null) && (userSelectedMin != min || userSelectedMax != max)

            override fun toString(): String {
                return "PriceFilter(userSelectedMin=$userSelectedMin, userSelectedMax=$userSelectedMax, min=$min, max=$max)"
            }

            companion object {
                /**
                 * With every value null, isChanged is false.
                 */
                val empty = PriceFilterState(
                    userSelectedMin = null,
                    userSelectedMax = null,
                    min = null,
                    max = null,
                )
            }
        }

        @Parcelize
        data class RetailerFilterState(
            val retailersList: List<RetailerFilterType>,
        ) : FilterChipState(id = "retailer_filter_chip"), Parcelable {
            /**
             * False for an empty list.
             */
            val isAnySelected: Boolean = retailersList.any { it.isSelected }

            /**
             * Builds a new state from copies with selection cleared and leaves this list
             * untouched. The result has isAnySelected false.
             */
            fun deselectAll(): RetailerFilterState {
                return RetailerFilterState(
                    retailersList.map { it.copy(isSelected = false) }
                )
            }

            override fun toString(): String {
                return "RetailerFilter(retailersList=$retailersList)"
            }

            companion object {
                /**
                 * Holds no retailers, so isAnySelected is false.
                 */
                val empty = RetailerFilterState(retailersList = listOf())
            }
        }
    }

    /**
     * The generated equality covers only the four constructor values. The chip shortcuts below are
     * derived from filters, so they stay consistent with it.
     */
    data class UnifiedSearchFiltersState(
        val filters: List<FilterChipState>,
        val baseFilters: List<ContentFilter>?,
        val hasContent: Boolean,
        val hasOffers: Boolean
    ) : SearchItemState(
        id = "unified_search_filters",
        columnSpan = 0
    ) {
        /**
         * Each shortcut takes the first chip of its type, or null if there is none. Later chips of
         * that type are ignored: for example, with filters [Sort(a), Sort(b)], sortFilter is
         * Sort(a).
         */
        val contentFilter: FilterChipState.ContentFilterState? =
            filters.filterIsInstance<FilterChipState.ContentFilterState>().firstOrNull()
        val sortFilter: FilterChipState.SortFilterState? =
            filters.filterIsInstance<FilterChipState.SortFilterState>().firstOrNull()
        val retailerFilter: FilterChipState.RetailerFilterState? =
            filters.filterIsInstance<FilterChipState.RetailerFilterState>().firstOrNull()
        val priceFilter: FilterChipState.PriceFilterState? =
            filters.filterIsInstance<FilterChipState.PriceFilterState>().firstOrNull()
    }
}
