/*
 * Hands the repository's favorites to callers as observable LiveData, passing its nullable result
 * through unchanged.
 */
package com.taltatia.zenrorix.favorites.domain.usecase

import androidx.lifecycle.LiveData
import com.taltatia.zenrorix.repository.favorites.FavoriteModel
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository

class GetFavoritesUseCase (
        private val favoritesRepository: FavoriteRepository
) {

    fun run(): LiveData<List<FavoriteModel>>? {
        return favoritesRepository.getFavoritesLiveData()
    }
}
