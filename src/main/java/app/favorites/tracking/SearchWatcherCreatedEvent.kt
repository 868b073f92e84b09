package app.favorites.tracking

import com.taltatia.common.event.TrackingEvent

/**
 * A search watcher was created from the empty search results of the search with [searchId].
 */
data class SearchWatcherCreatedEvent(val searchId: String) : TrackingEvent()
