/*
 * Backs the favorites filter bar. It loads filter categories from the favorites shelf content,
 * keeping only header entries, and hands selections to the category filter controller. It exposes
 * the favorites-change stream and forwards carousel swipes to tracking. From construction, a
 * collector on the controller's state reports every later filter change as a click.
 */
package favorites3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.category.filter.CategoryFilterController
import app.category.filter.FilterCategoryItem
import app.favorites.state.FavoriteState
import app.favorites2.FavoriteStore
import app.tracking11.CarouselSwipeTracker
import app.tracking11.FilterBubbleTracker
import app.ui.base.Resource
import app.ui.base.map
import favorites2.GetFavoriteShelfContentUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

class FavoritesFilterViewModel(
    private val favoriteShelfContentUseCase: GetFavoriteShelfContentUseCase,
    observeFavoritesChangeUseCase: FavoriteStore,
    private val filterManager: CategoryFilterController,
    private val trackCarouselScrollUseCase: CarouselSwipeTracker,
    private val trackFilterItemClickUseCase: FilterBubbleTracker
) : ViewModel() {

    /**
     * The lazy delegate means observeChanges is called only when favoritesChanges is first read;
     * every later read returns that same Flow.
     */
    private val favoritesChangeState: Flow<Boolean> by lazy { createFavoritesChangeFlow(observeFavoritesChangeUseCase) }
    val favoritesChanges: Flow<Boolean>
        get() = favoritesChangeState

    init {
        // This collection runs for the lifetime of viewModelScope. Dropping the first value means
        // the starting filter state is not reported as a click.
        viewModelScope.launch {
            filterManager.state
                .drop(1) // only later filter changes are tracked
                .collect(FilterSelectionCollector(this@FavoritesFilterViewModel))
        }
    }

    /**
     * The shelf content use case is invoked on each call, and its results are narrowed to header
     * entries before reaching the controller, along with each header's title.
     */
    suspend fun loadFilterCategories(): Flow<Resource<List<FilterCategoryItem>>> =
        filterManager.optionsFlow(
            FilteredCategoriesFlow(favoriteShelfContentUseCase()),
            { it.title }
        )

    private fun createFavoritesChangeFlow(observeFavoritesChangeUseCase: FavoriteStore) =
        observeFavoritesChangeUseCase.observeChanges()

    fun onCarouselScrolled() = trackCarouselScrollUseCase.trackSwipe()
    fun selectFilter(newFilter: FilterCategoryItem) = filterManager.select(newFilter)

    private class FilterSelectionCollector(private val viewModel: FavoritesFilterViewModel) :
        FlowCollector<FilterCategoryItem> {

        override suspend fun emit(value: FilterCategoryItem) {
            // The filter value itself is ignored; each change leads to exactly one trackClick
            // call.
            onFilterChanged(value)
        }

        private suspend fun onFilterChanged(filter: FilterCategoryItem) =
            viewModel.trackFilterItemClickUseCase.trackClick()
    }

    private class FilteredCategoriesFlow(private val source: Flow<Resource<List<FavoriteState>>>) :
        Flow<Resource<List<FavoriteState.FavoriteHeaderState>>> {

        override suspend fun collect(collector: FlowCollector<Resource<List<FavoriteState.FavoriteHeaderState>>>) {
            // Nothing is fetched until this flow is collected, and each collection collects the
            // source again, mapping every emission as it passes through.
            source.collect(FilteredCategoriesCollector(collector))
        }

        private class FilteredCategoriesCollector(private val collector: FlowCollector<Resource<List<FavoriteState.FavoriteHeaderState>>>) :
            FlowCollector<Resource<List<FavoriteState>>> {

            override suspend fun emit(value: Resource<List<FavoriteState>>) {
                collector.emit(value.map(CategoryListMapper))
            }
        }
    }

    private object CategoryListMapper : (List<FavoriteState>) -> List<FavoriteState.FavoriteHeaderState> {

        /**
         * Keeps header entries in their order: [HeaderA, entry, HeaderB] becomes [HeaderA,
         * HeaderB], and a list with no headers becomes empty.
         */
        override fun invoke(list: List<FavoriteState>): List<FavoriteState.FavoriteHeaderState> =
            list.filterIsInstance<FavoriteState.FavoriteHeaderState>()
    }
}
