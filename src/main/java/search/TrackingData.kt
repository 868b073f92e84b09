package search

import com.taltatia.common.event.TrackingEvent

/**
 * The impression of a filter of the search results: which filter (chip) was shown. Tracked as a
 * UI impression of the search feature, with the filter as its child feature.
 */
sealed class TrackingData : TrackingEvent(), analytics.TrackingData {
    data object ContentFilter : TrackingData()

    data object LocationFilter : TrackingData()

    data object PriceRangeFilter : TrackingData()

    data object RetailerFilter : TrackingData()

    data object Sorting : TrackingData()
}
