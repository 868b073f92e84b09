/*
 * Holds the onboarding screen's suggested-product state and keeps the user's favorites in step
 * with the products they tick. loadSuggestedProducts fetches suggestions for the stored adid,
 * pairs them with the current favorites and publishes the result. After that,
 * toggleCheckedFavorites works out which favorites to add or remove from the checked positions,
 * then republishes the same items with freshly read favorites. hasFavorites is a separate stream
 * that observes favorites of the SEARCH target.
 */
package app.onboarding

import app.adjust.AdidStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.base.Resource
import app.brochure9.Favoritable
import app.brochure9.SearchTarget
import app.brochure9.SimpleFavorite
import app.favorites2.FavoriteAdder
import app.favorites2.FavoritesListProvider
import app.favorites2.LocaleProvider
import app.favorites2.ObserveUserHasFavoritesUseCase
import app.impression.ImpressionSection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.logging.Logger
import app.brochure9.SuggestedProduct
import suggestions.SuggestedProductsUseCase
import kotlinx.coroutines.flow.distinctUntilChanged

internal class SearchViewModel(
    private val getSuggestedProductsUseCase: SuggestedProductsUseCase,
    private val adjustDeeplinkStorage: AdidStore,
    private val getSimpleFavoritesUseCase: FavoritesListProvider,
    private val addFavoriteUseCase: FavoriteAdder,
    private val removeFavoriteUseCase: LocaleProvider,
    observeUserHasFavoritesUseCase: ObserveUserHasFavoritesUseCase,
) : ViewModel() {

    /**
     * Starts as loading. Both the success and failure paths of loadSuggestedProducts set a loaded
     * value, so toggleCheckedFavorites does nothing until one of them has run.
     */
    private val mutableState = MutableStateFlow<Resource<SuggestedProducts>>(Resource.LoadingResource())
    val state: Flow<Resource<SuggestedProducts>> = mutableState

    val hasFavorites: Flow<Boolean> = observeUserHasFavoritesUseCase(SearchTarget.SEARCH).distinctUntilChanged()

    /**
     * checkedIds are positions in the loaded items, not product ids. For example, with items [a,
     * b, c] and checkedIds [0, 2, 5], getOrNull maps them to [a, c] and drops 5.
     */
    fun toggleCheckedFavorites(checkedIds: List<Int>) {
        val resource = (mutableState.value as? Resource.LoadedResource<SuggestedProducts>) ?: return
        viewModelScope.launch {
            val checkedValues = checkedIds
                .mapNotNull { resource.data.items.getOrNull(it)?.id }
            // Only favorites whose value matches a suggested item can be removed. With favorites
            // [a, x], suggestions [a, b, c] and checked [c], the removed list is [a], x is left
            // alone, and the added list is [c].
            val currentFavorites = requestFavorites()

            // Suggested favorites that are no longer checked get removed, newly checked ones get added.
            val removed = currentFavorites
                .filter { favorite -> resource.data.items.any { it.id == favorite.value } }
                .filterNot { it.value in checkedValues }
                .map { SearchItem(it.value) }

            val added = checkedValues
                .filterNot { checkedValue -> currentFavorites.any { it.value == checkedValue } }
                .map { SearchItem(it) }

            removed.forEach { removeFavoriteUseCase.removeFavorite(it, ImpressionSection.OnboardingProduct.key, null) }
            added.forEach { addFavoriteUseCase.addFavorite(it, ImpressionSection.OnboardingProduct.key, null) }

            // Republishes the items captured when the call began, with the favorites read again
            // after the changes.
            publishResource(resource)
        }
    }

    fun loadSuggestedProducts() {
        viewModelScope.launch {
            getSuggestedProductsUseCase.fetchSuggestions(adjustDeeplinkStorage.getAdid().orEmpty())
                .onSuccess { productIds ->
                    val suggestedProductItems = productIds.map { SuggestedProduct(it.id) }
                    // Favorites are read only after the suggestions succeed. Each suggestion keeps
                    // just its id.
                    val loadedSuggestedProducts = SuggestedProducts(suggestedProductItems, requestFavorites())
                    mutableState.value = Resource.LoadedResource(loadedSuggestedProducts)
                }
                .onFailure {
                    // The error is only logged and the UI never gets an error state, so a failed
                    // fetch looks like a successful load with no suggestions.
                    Logger.error(it, "Could not load suggested products").log()

                    // Fall back to an empty result.
                    val emptySuggestedProducts = SuggestedProducts(emptyList(), emptyList())
                    mutableState.value = Resource.LoadedResource(emptySuggestedProducts)
                }
        }
    }

    private suspend fun requestFavorites(): List<SimpleFavorite> {
        return getSimpleFavoritesUseCase.fetchAllFavorites()
    }

    private suspend fun publishResource(resource: Resource.LoadedResource<SuggestedProducts>) {
        val suggestedProducts = resource.data
        val selections = requestFavorites()
        // The copy keeps the items and replaces only the selections.
        mutableState.value = Resource.LoadedResource(suggestedProducts.copy(selections = selections))
    }

    /**
     * Wraps a product id as a SEARCH-type favorite, the same target that hasFavorites observes.
     */
    private class SearchItem(name: String) : Favoritable {
        override val favoriteValue = name
        override val favoriteType = SearchTarget.SEARCH
    }
}
