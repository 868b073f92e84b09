/*
 * Applies each map effect to a single map view state that the reducer keeps between calls, so
 * every effect changes the result of the one before it rather than a fresh state. A selected store
 * and a selected cluster exclude each other: each branch that sets one clears the other. Clearing
 * the selection or zooming to fit resets both, along with the brochure list.
 */
package app.storefinder.ui

import app.common.ButtonState
import app.common.StringRes
import app.map.state.MapEffect
import app.map.state.MapViewState
import app.mvi.StateProcessor

class StorefinderReducer : StateProcessor<MapEffect, MapViewState> {

    /**
     * Starts as MapViewState.EMPTY and is replaced by a copy on every reduce call. getInitialState
     * returns the interface default and does not read this field.
     */
    private var state = MapViewState.EMPTY

    override suspend fun getInitialState(): MapViewState {
        return super.getInitialState()
    }

    override suspend fun reduce(effect: MapEffect): MapViewState {
        state = when (effect) {
            is MapEffect.ShowMapMarkers -> {
                // Markers arriving end loading. The camera animates only when the effect carries a
                // center, so a null centerLocation also sets centerPosition to null without
                // animation.
                state.copy(
                    isLoading = false,
                    mapMarkers = effect.markers,
                    centerPosition = effect.centerLocation,
                    animateLocationChange = effect.centerLocation != null
                )
            }
            is MapEffect.ShowTitle -> {
                state.copy(title = effect.title)
            }
            is MapEffect.HideMarkers -> {
                // Only raises the loading flag and keeps the existing markers in state. A later
                // ShowMapMarkers lowers it again.
                state.copy(isLoading = true)
            }
            is MapEffect.ShowStoreCluster -> {
                effect.storeCluster.run {
                    // A cluster has no single name, so it gets the default resource title instead
                    // of a store title.
                    state.copy(
                        title = ButtonState.Resource(StringRes.Default),
                        centerPosition = location,
                        animateLocationChange = true,
                        openedStore = null,
                        openedCluster = effect.storeCluster,
                        storeBrochures = emptyList()
                    )
                }
            }
            is MapEffect.ShowStore -> {
                effect.store.run {
                    state.copy(
                        title = ButtonState.Text(title),
                        centerPosition = location,
                        animateLocationChange = true,
                        openedStore = effect.store,
                        openedCluster = null,
                        storeBrochures = if (!hasBrochures) {
                            emptyList()
                        } else {
                            null
                        }
                    )
                }
            }
            is MapEffect.ClearSelection -> {
                state.copy(
                    isLocationEnabled = true,
                    openedStore = null,
                    openedCluster = null,
                    storeBrochures = emptyList()
                )
            }
            is MapEffect.ZoomToFit -> {
                // Dropping centerPosition and animation leaves the camera unpinned. Unlike
                // ClearSelection, this branch does not change isLocationEnabled.
                state.copy(
                    centerPosition = null,
                    animateLocationChange = false,
                    openedStore = null,
                    openedCluster = null,
                    storeBrochures = emptyList()
                )
            }
            is MapEffect.ShowBrochures -> {
                state.copy(storeBrochures = effect.brochures)
            }
            is MapEffect.CenterOnLocation -> {
                state.copy(centerPosition = effect.location)
            }
        }

        // Returns the value that was just stored, so the caller and the next reduce see the same
        // state.
        return state
    }
}
