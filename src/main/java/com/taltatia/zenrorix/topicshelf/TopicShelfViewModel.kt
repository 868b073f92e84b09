package com.taltatia.zenrorix.topicshelf

import com.taltatia.zenrorix.mvvm.BaseViewModel
import com.taltatia.zenrorix.offers.domain.model.OfferListModel
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackOfferFavoriteClickUseCase
import com.taltatia.zenrorix.shoppinglist.tracking.events.ShoppingListOfferEventSource
import com.taltatia.zenrorix.util.plusAssign

class TopicShelfViewModel(private val trackOfferFavoriteClickUseCase: TrackOfferFavoriteClickUseCase): BaseViewModel() {

    /**
     * Listener that gets notified when the user clicks on the button "Save as favorite" of an offer item. Each time
     * this button is clicked, the corresponding tracking consumer is called.
     *
     * @param model The offer item where the button was clicked.
     */
    fun onOfferFavoriteClick(model: OfferListModel) {
        // The returned disposable is added to disposables, not dropped, so the tracking call can
        // be disposed with this view model's other subscriptions. SHELF_TOPIC records the topic
        // shelf as the event source.
        disposables += trackOfferFavoriteClickUseCase.run(model, ShoppingListOfferEventSource.SHELF_TOPIC)
    }

}
