/*
 * Builds the onboarding SyteLor by fetching suggested publishers and zipping them with the user's
 * saved favorites. Both sources must succeed for zip to emit, and an error from either fails the
 * returned Single.
 */
package com.taltatia.zenrorix.onboarding.domain.usecase

import com.taltatia.zenrorix.onboarding.SyteLor
import com.taltatia.zenrorix.repository.favorites.FavoriteModel
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository
import com.taltatia.zenrorix.repository.suggested_publishers.SyteLorRepository
import com.taltatia.zenrorix.rx.SchedulersProvider

import io.reactivex.Single
import io.reactivex.functions.BiFunction

import kotlinx.coroutines.runBlocking

class GetSyteLorForOnboardingUseCase(internal val syteLorRepository: SyteLorRepository,
    private val favoriteRepository: FavoriteRepository,
    private val schedulersProvider: SchedulersProvider
) {

    fun run(): Single<SyteLor> {
        val publishers = Single.create<SyteLor> { emitter ->
            runBlocking {
                emitter.onSuccess(
                    SyteLor(syteLorRepository.getSuggestedPublisherResponse())
                )
            }
        }
        return Single.zip(publishers, favoriteRepository.getFavorites(),
            BiFunction<SyteLor, List<FavoriteModel>, SyteLor> { publishers, favorites ->
                publishers.copy(hasSelectedRetailers = favorites.isNotEmpty())
            })
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.ui)
    }
}
