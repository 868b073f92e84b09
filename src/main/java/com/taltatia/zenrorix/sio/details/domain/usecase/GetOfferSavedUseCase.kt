package com.taltatia.zenrorix.sio.details.domain.usecase

import androidx.lifecycle.LiveData

import com.taltatia.zenrorix.mvvm.map
import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListRepository

class GetOfferSavedUseCase(
    private val shoppingListRepository: ShoppingListRepository
) {
    fun run(offerId: String): LiveData<Boolean> {
        // True while the shopping list holds an entry for this offer, false otherwise.
        return shoppingListRepository
            .findOfferItemObservable(offerId)
            .map { it != null }
    }
}
