package search.ui

import analytics.TrackingData
import app.search4.SearchItemState.FilterChipState
import app.tracking6.TrackableData
import tracking.search.UnifiedSearchFilterChipEvent

internal data class FilterChipTrackableData(
    private val filterState: FilterChipState,
) : TrackableData<TrackingData> {
    /**
     * Uses the same filterState.id as the debug entry, with a different prefix.
     */
    override fun getImpressionId(): String = "unified-search-chip-impression-" + filterState.id

    /**
     * No else branch, so this compiles only while these four cases cover every FilterChipState
     * subtype.
     */
    override fun getTrackingData(): TrackingData = when (filterState) {
        is FilterChipState.ContentFilterState -> UnifiedSearchFilterChipEvent.UnifiedSearchBrochureFilterChipClickHandleEvent
        is FilterChipState.PriceFilterState -> UnifiedSearchFilterChipEvent.UnifiedSearchPriceSliderFilterChipClickEvent
        is FilterChipState.RetailerFilterState -> UnifiedSearchFilterChipEvent.UnifiedSearchRetailerFilterChipClickEvent
        is FilterChipState.SortFilterState -> UnifiedSearchFilterChipEvent.UnifiedSearchSortFilterChipClickEvent
    }

    override fun getDebugInfo(): Map<String, String> = mapOf("id" to "unified-search-filter-" + filterState.id)
}
