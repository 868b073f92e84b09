/*
 * Passes each action of the empty offers screen to its own injected collaborator and keeps no
 * state of its own. Loading offers suspends and hands the requested count straight to the loader.
 * First visibility, get started and the two kinds of offer tap each make one synchronous call.
 */
package app.shoppinglist.empty

import androidx.lifecycle.ViewModel
import app.home.model.UiEvent
import shopping.planner.EmptyStateBrowser
import shopping.planner.EmptyStateRefresher
import shopping.planner.ShoppingItemCompleter
import shopping.planner.ShoppingItemUpdater
import shopping.planner.ShoppingOffersLoader

class EmptyOffersViewModel(
    private val setStateFirstTimeVisibleUseCase: EmptyStateRefresher,
    private val setStateGetStartedButtonUseCase: EmptyStateBrowser,
    private val getOffersForEmptyScreenUseCase: ShoppingOffersLoader,
    private val offerItemClickedUseCase: ShoppingItemUpdater,
    private val offerItemPlusClickedUseCase: ShoppingItemCompleter,
) : ViewModel() {

    fun setFirstTimeVisible() {
        setStateFirstTimeVisibleUseCase.refresh()
    }

    /**
     * Returns whatever the loader gives, null included. No check on the count happens here, so a
     * zero or negative amount is passed on unchanged.
     */
    suspend fun loadOffers(amountOfOffers: Int): List<UiEvent.Offer>? {
        return getOffersForEmptyScreenUseCase.fetchOffers(amountOfOffers)
    }

    fun onGetStartedClicked() = setStateGetStartedButtonUseCase.browse()

    fun onOfferClicked(item: UiEvent.Offer) = offerItemClickedUseCase.updateItem(item)

    fun onOfferPlusClicked(item: UiEvent.Offer) = offerItemPlusClickedUseCase.updateItem(item)
}
