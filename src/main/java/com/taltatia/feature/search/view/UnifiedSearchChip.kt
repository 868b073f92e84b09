/*
 * A Material chip that reports impressions for a unified-search filter. Its owner sets
 * unifiedSearchFilterState. The impression tracker, registered at construction, reads the tracking
 * data, debug info and impression id from that field at the time of each call, so they follow
 * whichever state is set then.
 */
package com.taltatia.feature.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.chip.Chip
import impression.ImpressionTracker
import app.impression.ImpressionViewHolder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.search4.SearchItemState
import searchtracking.TrackingData

class UnifiedSearchChip
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    Chip(context, attrs, defStyleAttr), ImpressionViewHolder<TrackingData>, KoinComponent {

    // Null until the owner sets it. Null maps to TrackingData.Empty and to an empty debug map.
    internal var unifiedSearchFilterState: SearchItemState.FilterChipState? = null
    private val impressionTracker: ImpressionTracker by inject()

    // Reading impressionTracker here resolves the lazy Koin injection during construction, so Koin
    // must be started before any chip is created.
    init {
        // Registers this chip with the impression tracker
        trackWith(impressionTracker)
    }

    override var impressionView: View = this

    // The when has no else branch, so it must cover every FilterChipState subtype. A new subtype
    // needs a branch here.
    override fun getTrackingData(): TrackingData = when (unifiedSearchFilterState) {
        is SearchItemState.FilterChipState.ContentFilterState -> TrackingData.ContentFilter
        is SearchItemState.FilterChipState.RetailerFilterState -> TrackingData.Retailer
        is SearchItemState.FilterChipState.PriceFilterState -> TrackingData.Price
        is SearchItemState.FilterChipState.SortFilterState -> TrackingData.Sort
        null -> TrackingData.Empty
    }

    override fun getDebugInfo(): Map<String, String> {
        // Copied to a local so the smart cast holds, because the var could change between the
        // check and its use.
        val state = unifiedSearchFilterState
        if (state != null) {
            return mapOf("id" to "unified-search-filter-${state.id}")
        }
        return emptyMap()
    }

    // Built from the state's id, so id 7 gives "unified-search-chip-impression-7".
    override fun getImpressionId(): String? = "unified-search-chip-impression-${unifiedSearchFilterState?.id}"
}
