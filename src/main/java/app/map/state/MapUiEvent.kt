package app.map.state

import app.brochure9.PublisherSuggestion

/**
 * Represents a user action on the map.
 */
internal sealed class MapUiEvent {

    /**
     * The map has been initialized with the given [StoreSelection].
     */
    data class Initialized(val filter: StoreSelection) : MapUiEvent()

    /**
     * The back button was pressed.
     */
    object BackPressed : MapUiEvent()

    /**
     * The camera position of the map has changed.
     */
    data class CameraChanged(val cameraPosition: CameraPosition2) : MapUiEvent()

    /**
     * The marker [MapItem] has been pressed on.
     */
    data class MarkerPressed(val marker: MapItem) : MapUiEvent()

    /**
     * A store in the bottom pane has been pressed on.
     */
    data class StorePressed(val store: StoreState) : MapUiEvent()

    /**
     * A brochure in the bottom pane has been pressed on.
     */
    data class BrochurePressed(
            val brochure: StoreBrochureState,
            val previewImageUrl: String
    ) : MapUiEvent()

    /**
     * The search button in the bottom panel has been pressed with the [query]
     * entered.
     */
    data class SearchPressed(val query: String) : MapUiEvent()

    /**
     * The report a store icon has been pressed.
     */
    data class ReportStorePressed(val storeState: StoreState) : MapUiEvent()

    /**
     * A publisher suggestion has been pressed.
     */
    data class PublisherSuggestionPressed(
            val publisherSuggestion: PublisherSuggestion
    ) : MapUiEvent()

    /**
     * Information center was pressed with optional [brochures] to display.
     */
    data class InformationCenterPressed(
            val brochures: List<StoreBrochureState>?
    ) : MapUiEvent()
}
