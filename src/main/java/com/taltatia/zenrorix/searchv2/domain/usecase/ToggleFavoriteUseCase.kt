/*
 * Flips the favorite state of an item identified by type and value, delegating to the repository's
 * privacy-aware toggle with the given source and activity.
 */
package com.taltatia.zenrorix.searchv2.domain.usecase

import android.app.Activity
import com.taltatia.zenrorix.favorites.data.SimpleFavorable
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository

class ToggleFavoriteUseCase(
        private val favoriteRepository: FavoriteRepository
) {
    fun run(type: String, value: String, source: String, activity: Activity) {
        favoriteRepository.privacyAwareToggleFavorite(source,
                SimpleFavorable(type, value),
                activity)
    }
}
