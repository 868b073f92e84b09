/*
 * Builds the search screen's view model on MviViewModel. It passes in fourteen event handlers,
 * SearchStateProcessor as the reducer, a coroutine context for processing and
 * SearchViewState.initial as the starting state. When created, it reads the query and history flag
 * from the SavedStateHandle. It then sends one SearchUpdateTriggered event with every filter
 * unset, which starts the first search.
 */
package app.emptyscreen.presentation

import androidx.lifecycle.SavedStateHandle
import kotlin.coroutines.CoroutineContext as ProcessorDispatcher
import app.mvi.MviViewModel
import app.search4.SearchEvent
import app.search4.SearchItemState.FilterChipState.PriceFilterState
import app.search4.SearchItemState.FilterChipState.RetailerFilterState
import app.search4.SearchViewState
import app.search4.UnifiedSearchState
import app.search5.SortOption
import app.search5.VisibilityFilter

/**
 * ProcessorDispatcher is kotlin.coroutines.CoroutineContext renamed on import, so any coroutine
 * context can be passed. The base class receives the handlers in the delegates list order, which
 * differs from the parameter order: emptyContentViewModelDelegate comes after
 * filterChipInComposeClickViewModelDelegate.
 */
class SearchViewModel(
    private val savedStateHandle: SavedStateHandle,
    searchWithFiltersViewModelDelegate: SearchContentLoadHandler,
    searchItemClickViewModelDelegate: SearchResultClickHandler,
    searchOfferPlusClickViewModelDelegate: ToggleShoppingListEffectHandler,
    searchIntroBottomSheetDialogViewModelDelegate: IntroBottomSheetEffectHandler,
    filterChipClickViewModelDelegate: NavigationEventHandler,
    filterChipRemovalViewModelDelegate: ShelfStateHandler,
    searchNotificationActivationClickViewModelDelegate: AddFavoriteEffectHandler,
    informationCenterClickViewModelDelegate: ContentsNavigationHandler,
    moreAboutSearchClickViewModelDelegate: NavigationEffectHandler,
    emptyContentViewModelDelegate: EmptyScreenViewModel,
    postSearchSuggestionClickViewModelDelegate: SearchSuggestionClickHandler,
    headerNavigationViewModelDelegate: SearchTrackingHandler,
    filterChipInComposeClickViewModelDelegate: BrochureSelectedHandler,
    genericBrochureClickViewModelDelegate: FavoritesEmptyViewHandler,
    processorDispatcher: ProcessorDispatcher,
    stateProcessor: SearchStateProcessor
) : MviViewModel<SearchEvent, UnifiedSearchState, SearchViewState, Any>(
    delegates = listOf(
        searchWithFiltersViewModelDelegate,
        searchItemClickViewModelDelegate,
        searchOfferPlusClickViewModelDelegate,
        searchIntroBottomSheetDialogViewModelDelegate,
        filterChipClickViewModelDelegate,
        filterChipRemovalViewModelDelegate,
        searchNotificationActivationClickViewModelDelegate,
        informationCenterClickViewModelDelegate,
        moreAboutSearchClickViewModelDelegate,
        postSearchSuggestionClickViewModelDelegate,
        headerNavigationViewModelDelegate,
        filterChipInComposeClickViewModelDelegate,
        emptyContentViewModelDelegate,
        genericBrochureClickViewModelDelegate
    ),
    stateProcessor = stateProcessor,
    processorDispatcher = processorDispatcher,
    initialState = SearchViewState.initial
) {
    // This block runs after the MviViewModel constructor, so sendEvent uses a base class that is
    // already set up.
    init {
        // A missing query argument becomes an empty string, so a search is still triggered.
        val query =
            savedStateHandle.get<String>("searchQueryParam") ?: ""
        // This is nullable. If the argument is missing, the event below falls back to false, so
        // nothing is saved to history.
        val saveToHistory =
            savedStateHandle.get<Boolean>("saveToHistoryParam")
        // These unset values are what SearchStateProcessor.buildFilterItems turns into chips on
        // the first result. A NOT_VISIBLE content filter becomes ALL when both brochures and
        // offers exist. A NOT_VISIBLE sort becomes NEARBY when more than one content exists. An
        // empty retailer state makes the list rebuild from publishers. The unchanged price takes
        // the base PriceRange.
        sendEvent(
            SearchEvent.SearchUpdateTriggered(
                contentFilter = VisibilityFilter.NOT_VISIBLE,
                retailerFilter = RetailerFilterState.empty,
                sortFilter = SortOption.NOT_VISIBLE,
                priceFilter = PriceFilterState.empty,
                saveSearchToHistory = saveToHistory ?: false,
                query = query,
            )
        )
    }
}
