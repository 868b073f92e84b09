/*
 * Loads suggested publishers on request and exposes them as a flow that starts in the loading
 * state and then always becomes loaded. A failed load is logged and published as an empty loaded
 * list, so observers never receive an error resource. Separately, it combines a local flag set by
 * enableFavorites with the favorites stream from the use case into one deduplicated Boolean.
 * loadSyteLor must be called for the publishers flow to leave its initial loading value.
 */
package app.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adjust.AdidStore
import app.brochure9.SearchTarget
import app.favorites2.ObserveUserHasFavoritesUseCase
import app.publisher.item.SuggestedPublisherItem
import onboarding.SuggestedPublishers
import app.ui.base.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import app.logging.Logger
import sytelor.SyteLorLoader
import usecase.takeWhile

class SyteLorViewModel(
    private val getSyteLorUseCase: SyteLorLoader,
    private val adjustDeeplinkStorage: AdidStore,
    observeUserHasFavoritesUseCase: ObserveUserHasFavoritesUseCase,
) : ViewModel() {

    private val publishersState =
        MutableStateFlow<Resource<SuggestedPublishers>>(Resource.LoadingResource())
    /**
     * Exposed as a plain Flow so that only this class can write new values.
     */
    val publishers: Flow<Resource<SuggestedPublishers>> = publishersState

    /**
     * Starts false and is only set by enableFavorites, which never sets it back to false.
     */
    private val favoritesState = MutableStateFlow(false)

    // Emits true once favorites were enabled here or the user already has favorite publishers
    val hasFavorites: Flow<Boolean> =
        merge(
            favoritesState.takeWhile { it },
            observeUserHasFavoritesUseCase(SearchTarget.PUBLISHER).distinctUntilChanged()
        ).map {
            // Each emission from either source is ORed with the local flag, so once the flag is
            // true the result stays true. For example, if the use case emits false while the flag
            // is true, the result is true.
            favoritesState.value || it
        }.distinctUntilChanged()

    /**
     * Each call launches its own load, and whichever load finishes last sets the final value.
     */
    fun loadSyteLor() {
        viewModelScope.launch {
            getSyteLorUseCase.loadSyteLor(
                adjustDeeplinkStorage.getAdid()
            )
                .onSuccess { publishers ->
                    val successResult =
                        SuggestedPublishers(
                            publishers.map { SuggestedPublisherItem(publisher = it) })
                    publishersState.value = Resource.LoadedResource(successResult)
                }.onFailure {
                    Logger.warn(it, "Could not load suggested publishers").log()
                    // An empty loaded list stands in for an error, so the UI moves out of loading
                    // either way.
                    publishersState.value = Resource.LoadedResource(SuggestedPublishers(emptyList()))
                }
        }
    }

    fun enableFavorites() {
        favoritesState.value = true
    }
}
