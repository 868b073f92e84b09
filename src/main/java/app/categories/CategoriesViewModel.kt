/*
 * Loads the category list into a state flow and turns brochure taps into open-brochure events.
 * fetchCategories publishes a loading state, then an error or loaded state, and records brochure
 * owners so getIds can return them. observeUserLocation reruns that load on each location
 * emission. buildCategoriesShelf reads the last loaded list to build the queue of other brochures
 * sent with the open event.
 */
package app.categories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.brochure.model.BrochureIdAndPage
import app.brochure9.BrochureId
import app.categories.load.CategoryListLoader
import app.ui.base.Resource
import app.ui.base.SingleEventLiveData
import app.ui.state.RankingIdsSource
import com.taltatia.navigation.Navigator
import domain.UserLocationFlowUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import model.ContentItem

class CategoriesViewModel(
    private val categoriesUseCase: CategoryListLoader,
    private val userLocationUseCase: UserLocationFlowUseCase,
    private val navigationController: Navigator
) : ViewModel(), RankingIdsSource {

    /**
     * Null until the first fetch; after that it holds the loading, error or loaded state of the
     * latest request.
     */
    private val categoriesState = MutableStateFlow<Resource<List<CategoryItem>>?>(null)
    val categories: StateFlow<Resource<List<CategoryItem>>?> = categoriesState.asStateFlow()

    val events = SingleEventLiveData<BrochureEvent>()
    private var contentIds: List<String> = listOf()

    /**
     * Returns the owners from the latest successful load. It is empty before any load, and an
     * error keeps the previous list.
     */
    override fun getIds(): List<String> = contentIds

    /**
     * Extracts content IDs by mapping from list of [CategoryItem].
     */
    internal fun extractContentIds(data: List<CategoryItem>): List<String> = data.mapNotNull { (it as? CategoryItem.CategoryBrochureState)?.owner }

    fun fetchCategories(refresh: Boolean) {
        // Skips the call while the state already shows a load in progress.
        if (categories.value is Resource.LoadingResource) return
        viewModelScope.launch {
            categoriesState.emit(Resource.LoadingResource())
            val loadCategoriesResult = categoriesUseCase.loadCategories(refresh)

            loadCategoriesResult.exceptionOrNull()?.let {
                categoriesState.emit(Resource.ErrorResource(
                    "Error loading categories",
                    "",
                    it
                ))
            } ?: run {
                // This branch runs only when the result holds no exception, so getOrThrow returns
                // the list. contentIds is set before the emit so that getIds matches what
                // observers receive.
                with(loadCategoriesResult.getOrThrow()) {
                    contentIds = extractContentIds(this)
                    categoriesState.emit(Resource.LoadedResource(this))
                }
            }
        }
    }

    fun buildCategoriesShelf(model: ContentItem, position: Int) {
        var categoriesShelf: List<BrochureIdAndPage>? = null
        val categories = (categoriesState.value as? Resource.LoadedResource)?.data ?: listOf()
        // With an empty or not yet loaded list, the shelf stays null; otherwise position must be a
        // valid index into that list.
        if (categories.isNotEmpty()) {
            // Brochures after the opened one, followed by those before it
            val land = categories.subList(position + 1, categories.size)
            val head = categories.subList(0, position)
            val list = land + head
            // Example: with five items and position 2, the order is items 3, 4, 0, 1. Headers and
            // the opened owner are dropped, repeated ids are removed, and each entry opens at page
            // 1.
            categoriesShelf = list.filterIsInstance<CategoryItem.CategoryBrochureState>()
                .filter { it.owner != model.owner }
                .map { BrochureIdAndPage(BrochureId(it.owner), 1) }
                .distinctBy { it.brochureId }

        }
        // position is sent one-based, and the cast requires model to be a brochure item.
        events.setValue(BrochureEvent.OpenBrochureEvent(
            model.status,
            BrochureId(model.owner),
            position + 1,
            "Categories",
            model.details,
            model.trackingInfo,
            model.getEvent(),
            "shelf_categories",
            (model as CategoryItem.CategoryBrochureState).isDynamic,
            categoriesShelf
        ))
    }

    fun observeUserLocation() {
        viewModelScope.launch {
            // Each location emission forces a refreshed load for as long as the view model lives.
            userLocationUseCase.locationFlow().collect {
                fetchCategories(refresh = true)
            }
        }
    }
}
