/*
 * Handles closing the blog tile. It tracks one element action for the "tile_close" element and
 * marks the tile as interacted with.
 */
package app.home

import analytics.ScreenName
import app.tracking.event.ElementActionEvent
import app.tracking2.TrackingEventProcessor
import com.taltatia.settings.PreferencesSettings

class BlogTileCloseHandler(
    private val trackingEventNotifier: TrackingEventProcessor,
    private val preferencesSettings: PreferencesSettings,
) {
    fun onTileClosed() {
        trackingEventNotifier.track(
            ElementActionEvent(
                feature = ScreenName.BlogWatcher,
                element = "tile_close"
            )
        )
        // The subscription flag is left as it was.
        preferencesSettings.hasInteractedBlogWatcherTile = true
    }
}
