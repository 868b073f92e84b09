/*
 * Fetches one offer from the repository and exposes only its name as LiveData through the shared
 * toLiveData conversion.
 */
package com.taltatia.zenrorix.sio.details.domain.usecase

import androidx.lifecycle.LiveData

import com.taltatia.api.content.domain.repository.OfferRepository
import com.taltatia.zenrorix.mvvm.toLiveData

class GetOfferTitleUseCase(
    private val offerRepository: OfferRepository
) {
    fun run(offerId: String): LiveData<String> {
        return offerRepository.get(offerId)
            .map { it.name }
            .toLiveData()
    }
}
