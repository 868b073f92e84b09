/*
 * Handles offer actions from search results. Adding an offer toggles it in the shopping list and
 * shows feedback, and scrolling the offer carousel is reported to its tracker.
 */
package app.listing.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.brochure.search.OfferSearchResultModel
import app.search2.OfferCarouselTracker
import app.shoppinglist2.ToggleShoppingListItemUseCase
import app.tracking.events4.OfferPlacement
import feedback.FeedbackDisplay
import feedback.showFavoriteFeedback
import kotlinx.coroutines.launch
import app.logging.Logger

class ShoppingListViewModel(
    private val toggleAddItemToShoppingListUseCase: ToggleShoppingListItemUseCase,
    private val trackSearchOffersScrollUseCase: OfferCarouselTracker,
    private val feedback: FeedbackDisplay,
) : ViewModel() {

    fun addOfferToShoppingList(model: OfferSearchResultModel) {
        viewModelScope.launch {
            // toggleByOfferId returns a Result. On success, isAdded tells whether the offer is now
            // in the list, and it drives the feedback together with the offer name. A failure is
            // only logged and shows no feedback.
            toggleAddItemToShoppingListUseCase.toggleByOfferId(model.address, source = OfferPlacement.SEARCH_RESULTS)
                .onSuccess { isAdded ->
                    feedback.showFavoriteFeedback(isAdded, model.name)
                }
                .onFailure { exception ->
                    Logger.error(exception, "Could not save offer to the shopping list").log()
                }
        }
    }

    fun trackScroll() {
        trackSearchOffersScrollUseCase.trackSwipe()
    }
}
