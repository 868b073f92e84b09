/*
 * Attaches to the offer a LiveData that shows whether its id has been added to the shopping list.
 * It works by mutating the offer instead of returning a value.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase

import com.taltatia.zenrorix.mvvm.toLiveData
import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListRepository
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.topicshelf.domain.model.Offer

class GetOfferFavoriteUseCase(private val shoppingListRepository: ShoppingListRepository,
                              private val schedulersProvider: SchedulersProvider) {

    fun run(offer: Offer) {
        offer.favoriteLiveData = shoppingListRepository.isOfferItemAdded(offer.id)
                .toLiveData(schedulersProvider.io)
    }
}
