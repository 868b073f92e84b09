/*
 * Toggles a shelf offer on the shopping list in the background, showing favorite feedback with the
 * offer name on success and logging any failure.
 */
package app.shelf4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.shelf.item.TopicShelfOffer
import app.shoppinglist2.ToggleShoppingListItemUseCase
import app.tracking.events4.OfferPlacement
import feedback.FeedbackDisplay
import feedback.showFavoriteFeedback
import kotlinx.coroutines.launch
import app.logging.Logger

class ToggleShoppingListViewModel(
    private val toggleAddItemToShoppingListUseCase: ToggleShoppingListItemUseCase,
    private val feedback: FeedbackDisplay
) : ViewModel() {

    fun toggleItem(model: TopicShelfOffer) {
        // Runs in viewModelScope, so the toggle is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            val result = toggleAddItemToShoppingListUseCase.toggleByOfferId(
                model.offer.offerContext,
                source = OfferPlacement.SHELF_TOPIC
            )

            // The Boolean from the use case is passed on as isFavorite together with the offer's
            // name.
            result.onSuccess { isFavorite ->
                feedback.showFavoriteFeedback(isFavorite, model.offer.name)
            }
            // Failures are only logged; the user gets no feedback for them.
            result.exceptionOrNull()?.let { error ->
                Logger.error(error, "Could not toggle offer to shopping list")
            }
        }
    }
}
