/*
 * Stores the brochure sort order the user picks as a preference id and can optionally report the
 * choice as an element-action event on the ShelfSorting screen.
 */
package app.home

import analytics.ScreenName
import app.tracking.event.ElementActionEvent
import app.tracking2.TrackingEventProcessor
import brochure.sort.BrochureSort
import brochure.sort.toId
import com.taltatia.settings.PreferencesSettings

class ShelfSortingTracker(
    private val trackingEventNotifier: TrackingEventProcessor,
    private val preferencesSettings: PreferencesSettings
) {

    /**
     * Saves the passed [shelfSortingType] into a preference, and if requested, tracks that this shelf sorting
     * was selected by a user.
     */
    fun saveShelfSorting(shelfSortingType: BrochureSort, trackUiInteraction: Boolean) {
        // The preference is written first and in every case, whether or not tracking is requested.
        preferencesSettings.shelfSorting = shelfSortingType.toId()
        if(trackUiInteraction) {
            trackingEventNotifier.track(
                ElementActionEvent(
                    feature = ScreenName.ShelfSorting,
                    element = when (shelfSortingType) {
                        // This when has no else branch, so each BrochureSort value needs its own
                        // lowercase label here for the code to compile.
                        BrochureSort.POPULAR -> "popular"
                        BrochureSort.NEW -> "new"
                        BrochureSort.NEARBY -> "nearby"
                    }
                )
            )
        }
    }

}
