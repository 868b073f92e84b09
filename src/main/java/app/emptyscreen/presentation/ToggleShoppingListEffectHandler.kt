/*
 * Toggles an offer on the shopping list when its plus button is clicked in search results, shows
 * feedback on success and logs the error on failure.
 */
package app.emptyscreen.presentation

import app.brochure9.OfferContext
import app.mvi.BaseViewModel
import app.search4.SearchEvent
import app.search4.UnifiedSearchState
import app.shoppinglist2.ToggleShoppingListItemUseCase
import app.tracking.events4.OfferPlacement
import feedback.FeedbackDisplay
import feedback.showFavoriteFeedback
import app.logging.Logger

class ToggleShoppingListEffectHandler(
    private val toggleAddItemToShoppingListUseCase: ToggleShoppingListItemUseCase,
    private val feedback: FeedbackDisplay,
) : BaseViewModel<SearchEvent, UnifiedSearchState>() {
    override suspend fun handleEvent(event: SearchEvent) {
        when (event) {
            is SearchEvent.OfferPlusClicked -> {
                // The OfferContext is rebuilt from the event's offer id, brochure id and page.
                // onSuccess returns the same Result, so exceptionOrNull is null on success and
                // only a failure gets logged.
                toggleAddItemToShoppingListUseCase.toggleByOfferId(
                    offerContext = OfferContext(
                        offerId = event.offerItem.offerContext.offerId,
                        brochureId = event.offerItem.offerContext.brochureId,
                        page = event.offerItem.offerContext.page,
                    ),
                    source = OfferPlacement.SEARCH_RESULTS,
                ).onSuccess { added ->
                    val offerItem = event.offerItem
                    // The feedback name is the first product's name, or the publisher name when
                    // there are no products or that name is null.
                    val name = offerItem.products.firstOrNull()?.name
                        ?: offerItem.publisher.name
                    feedback.showFavoriteFeedback(added, name)
                }.exceptionOrNull()?.let { error ->
                    Logger.error(error, "Could not save offer to the shopping list").send()
                }
            }
            else -> Unit
        }
    }
}
