/*
 * Turns the shopping list's stream for one offer into LiveData that is true while an entry exists
 * and false when the entry is null.
 */
package com.taltatia.zenrorix.sio.details.domain.usecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import kotlinx.coroutines.flow.map
import shoppinglist.sync.ShoppingListRepository

class GetOfferSavedUseCase(
    private val shoppingListRepository: ShoppingListRepository
) {
    fun run(offerId: String): LiveData<Boolean> {
        return shoppingListRepository
            .observeOffer(offerId)
            .map { it != null }
            .asLiveData()
    }
}
