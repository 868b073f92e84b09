package app.search

import analytics.ScreenName
import com.taltatia.common.event.TrackingEvent

/**
 * A use of a filter of the search results: the screen it was used on and the filter element.
 */
data class SearchFilterEvent(
    val screenName: ScreenName,
    val element: String,
) : TrackingEvent()
