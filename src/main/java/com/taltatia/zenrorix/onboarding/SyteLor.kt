/*
 * Holds the suggested retailers shown during onboarding and a flag for whether the user already
 * has favorites. hasFavorite checks each retailer against the favorite repository and emits true
 * once any one is favorited.
 */
package com.taltatia.zenrorix.onboarding

import com.taltatia.zenrorix.favorites.data.FavoriteType
import com.taltatia.zenrorix.favorites.data.SimpleFavorable
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository
import com.taltatia.zenrorix.repository.suggested_publishers.model.SuggestedPublisherItem
import com.taltatia.zenrorix.rx.SchedulersProvider

import io.reactivex.Observable
import io.reactivex.Single

data class SyteLor(val suggestedRetailers: List<SuggestedPublisherItem>, val hasSelectedRetailers: Boolean = false) {
    fun hasFavorite(favoriteRepository: FavoriteRepository, schedulersProvider: SchedulersProvider): Single<Boolean> {
        // Each retailer id becomes a RETAILER favorable and its isFavorited result is merged in.
        // The filter keeps only true values, and first(false) takes the first of them, so an empty
        // list or no match yields false.
        return Observable.fromIterable(suggestedRetailers)
            .map { suggestedRetailer ->
                SimpleFavorable(FavoriteType.RETAILER, suggestedRetailer.id)
            }
            .flatMap { simpleFavorite ->
                favoriteRepository.isFavorited(simpleFavorite).toObservable()
            }
            .filter { isFavored ->
                isFavored
            }
            .first(false)
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.ui)

    }
}
