/*
 * Counts how many brochures and offers match each search term near the user's last location. Each
 * term's brochure search and offer count run together and are summed. All results go into one map
 * shared by the stream, and every finished term emits a copy of the whole map as LiveData.
 */
package com.taltatia.zenrorix.shoppinglist.domain.usecase

import androidx.lifecycle.LiveData
import com.taltatia.common.location.UserLocation
import com.taltatia.zenrorix.mvvm.toLiveData
import com.taltatia.zenrorix.repository.brochure_search.BrochureSearchRepository
import com.taltatia.zenrorix.repository.brochure_search.model.SearchResult
import com.taltatia.zenrorix.repository.offers.OffersRepository
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.location.domain.usecase.GetLastUserLocationRxUseCase
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class GetOffersAvailabilityUseCase(private val offersRepository: OffersRepository,
                                   private val brochureSearchRepository: BrochureSearchRepository,
                                   private val getLastUserLocationUseCase: GetLastUserLocationRxUseCase,
                                   private val schedulersProvider: SchedulersProvider) {

    private fun getOfferSearchForShoppingListCount(searchTerm: String, userLocation: UserLocation): Single<Int> {
                return offersRepository.getShoppingPlannerOfferSearchCountV2(
                    query = searchTerm, latitude = userLocation.latitude, longitude = userLocation.longitude)
    }

    private fun getSearchByQuerySingle(searchTerm: String): Single<SearchResult> =
        brochureSearchRepository.shoppingPlannerSearch(searchTerm)

    /**
     * The map keeps terms in the order their results finish, because flatMap can finish them in
     * any order. For example, brochure groups of 3 and 1 brochures plus an offer count of 5 store
     * 9 for that term.
     */
    fun run(searchTerms: List<String>): LiveData<Map<String, Int>> {
        val result = LinkedHashMap<String, Int>()
        val summary = getLastUserLocationUseCase.run().flatMapPublisher { userLocation ->
            Flowable.fromIterable(searchTerms)
                .flatMap {
                    // Only the offer count falls back to 0 on error. An error in the brochure
                    // search ends the whole stream.
                    Single.zip(
                        getSearchByQuerySingle(it),
                        getOfferSearchForShoppingListCount(it, userLocation)
                            .onErrorResumeNext(Single.just(0))
                            .onErrorReturn { 0 },
                        BiFunction { brochureSearchResults: SearchResult, offersCount: Int ->
                            val brochuresCount = brochureSearchResults.brochureGroups.sumBy { it.brochures.size }
                            result[it] = offersCount + brochuresCount
                            return@BiFunction result
                        }).toFlowable()
                }
        }
        // toMap copies the map, so each emission is a fixed snapshot of the terms counted so far.
        return summary.map { result.toMap() }
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.ui).toLiveData()
    }

}
