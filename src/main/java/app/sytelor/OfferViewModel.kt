package app.sytelor

import analytics.ScreenName
import analytics.krakenString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.favorites2.FavoriteAdder
import app.offer.OfferRemoteSource
import app.offer.OfferRepository
import app.publisher.item.SuggestedPublisherItem
import app.shelf.state.ItemsState
import app.ui.dialogs.showPublisherNameToast
import feedback.FeedbackDisplay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

/**
 * View model of the suggested publisher carousel (SyteLorFragment), registered by app.di7.AppModule
 * with the source it loads from, the favourite adder a click follows, the offer repository and
 * the feedback display.
 */
class OfferViewModel(
    private val remoteSource: OfferRemoteSource,
    private val favoriteAdder: FavoriteAdder,
    private val offerRepository: OfferRepository,
    private val feedbackDisplay: FeedbackDisplay,
) : ViewModel() {

    // Empty until the suggestions are loaded (the carousel shows its progress), then Loaded with
    // the publishers that are not favourites yet; a failed load gives an empty Loaded list.
    private val state = MutableStateFlow<ItemsState>(ItemsState.Empty)

    private val scrollIdle = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    init {
        viewModelScope.launch {
            val publishers = remoteSource.loadSyteLor().getOrDefault(emptyList())
            state.value = ItemsState.Loaded(publishers.map { SuggestedPublisherItem(publisher = it) })
        }
    }

    internal fun itemsState(): Flow<ItemsState> = state

    /**
     * Emits when the carousel has items to show and each time its scrolling comes to rest.
     */
    fun impressionTriggers(): Flow<Unit> = merge(
        state.filter { it is ItemsState.Loaded && it.items.isNotEmpty() }.map { },
        scrollIdle,
    )

    /**
     * No impression while the carousel is loading or has nothing to show.
     */
    fun isImpressionSuppressed(): Boolean = state.value.let { it !is ItemsState.Loaded || it.items.isEmpty() }

    fun onScrollIdle() {
        scrollIdle.tryEmit(Unit)
    }

    /**
     * Adds the publisher to the favourites; once added it leaves the carousel and the user is told.
     */
    fun onItemClick(item: SuggestedPublisherItem) {
        viewModelScope.launch {
            favoriteAdder.addFavorite(item, ScreenName.Favorites.krakenString()).onSuccess {
                state.value = ItemsState.Loaded(state.value.items - item)
                feedbackDisplay.showPublisherNameToast(item.publisher.name)
            }
        }
    }
}
