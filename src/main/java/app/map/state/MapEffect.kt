package app.map.state

import app.brochure9.BrochureSummary
import app.common.ButtonState

/**
 * Represents a one-off action that must be performed in the map fragment
 */
sealed class MapEffect {

    /**
     * Perform an animation that centers the map on the given [location].
     *
     * @param location the location to zoom onto
     */
    data class CenterOnLocation(val location: BrochureSummary) : MapEffect()

    /**
     * Clears the selection of the currently selected item on the map.
     */
    object ClearSelection : MapEffect()

    /**
     * Display all the markers on screen.
     */
    object ZoomToFit : MapEffect()

    /**
     * Displays the brochures in the bottom pane.
     *
     * @param brochures the brochures to display
     */
    data class ShowBrochures(val brochures: List<StoreBrochureState>) : MapEffect()

    /**
     * Hides the markers on the map.
     */
    object HideMarkers : MapEffect()

    /**
     * Shows the given markers on the map.
     *
     * @param markers the markers to display on the map
     * @param centerLocation an optional location to center the map on
     */
    data class ShowMapMarkers(
            val markers: List<MapItem>,
            val centerLocation: BrochureSummary? = null
    ) : MapEffect()

    /**
     * Shows the store state in the bottom pane of the screen.
     *
     * @param store the store to show in the bottom pane
     */
    data class ShowStore(val store: StoreState) : MapEffect()

    /**
     * Shows the given [storeCluster] which contains all the stores within
     * that cluster.
     *
     * @param storeCluster the store cluster
     */
    data class ShowStoreCluster(val storeCluster: StoreCluster) : MapEffect()

    /**
     * Sets the title of the screen.
     *
     * @param title the title to show
     */
    data class ShowTitle(val title: ButtonState) : MapEffect()
}
