/*
 * Sealed, so an exhaustive when over UiEvent must handle both event types.
 */
package app.favorites3

import app.favorites.state.FavoriteState

/**
 * UI events for opening brochures and offers.
 */
sealed class UiEvent {

    /**
     * isBrandBrochure is false unless the sender sets it.
     */
    data class OpenBrochureEvent(
        val model: FavoriteState,
        val position: Int,
        val isBrandBrochure: Boolean = false
    ) : UiEvent()

    data class OpenOfferEvent(
        val model: FavoriteState.FavoriteBrochureOfferItemState,
        val position: Int
    ) : UiEvent()
}
