package app.emptyscreen.presentation

import app.destination.DestinationCache
import app.shelf.sorting.GetShelfSortingUseCase
import app.shelf.usecase.LoadShelfBrochuresUseCase
import com.taltatia.navigation.Navigator
import kotlinx.coroutines.Dispatchers
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import app.brochures.empty.EmptyScreenViewModel as EmptyScreenBrochuresViewModel

/**
 * Registers the search results screen with Koin: the view model the screen's composables ask for,
 * each handler it hands its events to and the processor that turns their states into the view
 * state; the price filter tracking view model; and the brochures of the empty screens (the grid of
 * the empty shopping list and the empty search result) with the shelf use cases they load through.
 * Creating an instance registers the definitions, so Koin must already be started.
 */
class SearchResultsKoinModule {
    init {
        loadKoinModules(
            module {
                // The handlers navigate through the app's navigation controller.
                factory { Navigator(get()) }

                // Shelf brochures of the empty screens
                single { DestinationCache(get(), get()) }
                factory { GetShelfSortingUseCase(get<com.taltatia.settings.AppSettings>().preferences) }
                factory { LoadShelfBrochuresUseCase(get(), get(), get(), get(), get()) }
                viewModel { EmptyScreenBrochuresViewModel(get()) }

                // Handlers of the search results screen, one instance per view model
                factory { SearchContentLoadHandler(get(), get()) }
                factory { SearchResultClickHandler(get(), get()) }
                factory { ToggleShoppingListEffectHandler(get(), get()) }
                factory { IntroBottomSheetEffectHandler(get(), get()) }
                factory { NavigationEventHandler(get(), get()) }
                factory { ShelfStateHandler() }
                factory { AddFavoriteEffectHandler(get(), get(), get()) }
                factory { ContentsNavigationHandler(get()) }
                factory { NavigationEffectHandler(get()) }
                factory { EmptyScreenViewModel(get(), get()) }
                factory { SearchSuggestionClickHandler(get()) }
                factory { SearchTrackingHandler(get()) }
                factory { BrochureSelectedHandler() }
                factory { FavoritesEmptyViewHandler(get()) }
                factory { SearchStateProcessor() }

                // The states are reduced off the main thread.
                viewModel {
                    SearchViewModel(
                        get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
                        get(), get(), get(), get(), Dispatchers.Default, get()
                    )
                }
                viewModel { PriceFilterTrackingViewModel(get()) }
            }
        )
    }
}
