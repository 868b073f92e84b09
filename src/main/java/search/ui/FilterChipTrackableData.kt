/*
 * Turns one filter chip's state into impression tracking data: an id built from the chip id, an
 * event chosen by the chip's kind, and a debug map.
 */
package search.ui

import analytics.TrackingData
import app.search4.SearchItemState.FilterChipState
import app.tracking6.TrackableData
import search.TrackingData as UnifiedSearchFilterChipEvent

internal data class FilterChipTrackableData(
    private val filterState: FilterChipState,
) : TrackableData<TrackingData> {
    override val impressionId: String get() = "unified-search-chip-impression-" + filterState.id

    /**
     * The when has no else branch, so a new chip state kind fails to compile until it gets an
     * event here.
     */
    override val trackingData: TrackingData get() = when (filterState) {
        is FilterChipState.ContentFilterState -> UnifiedSearchFilterChipEvent.ContentFilter
        is FilterChipState.PriceFilterState -> UnifiedSearchFilterChipEvent.PriceRangeFilter
        is FilterChipState.RetailerFilterState -> UnifiedSearchFilterChipEvent.RetailerFilter
        is FilterChipState.SortFilterState -> UnifiedSearchFilterChipEvent.Sorting
    }

    override val debugInfo: Map<String, String> get() = mapOf("id" to "unified-search-filter-" + filterState.id)
}
