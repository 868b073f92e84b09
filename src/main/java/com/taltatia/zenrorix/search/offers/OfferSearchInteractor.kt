/*
 * Runs an offer search near the user's location and returns the offers enriched with their
 * publishers' display names. A feature flag picks which repository search runs. One chain looks up
 * the publishers of the returned offers. A second chain zips the offers with that lookup and
 * rewrites each offer's images, publisher name, format and placement. Work runs on the io
 * scheduler, and results arrive on the ui scheduler.
 */
package com.taltatia.zenrorix.search.offers

import androidx.collection.LongSparseArray
import com.taltatia.api.content.model.PublisherNetworkModel
import com.taltatia.common.location.LocationHelper
import com.taltatia.images.scaling.ImagePolicyGroup
import com.taltatia.images.scaling.ImageUrlMapper
import com.taltatia.zenrorix.api.restapi.RestApiManager
import com.taltatia.zenrorix.locale.LocaleUtils
import com.taltatia.zenrorix.repository.offers.OffersRepository
import com.taltatia.zenrorix.repository.offers.model.Offer
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.search.SearchHistoryManager
import com.taltatia.zenrorix.tracking.platforms.apptimize.ApptimizeWrapper
import com.taltatia.zenrorix.tracking.toOfferCardAdFormat
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class OfferSearchInteractor(
    private val locationHelper: LocationHelper,
    private val offersRepository: OffersRepository,
    private val imageUrlMapper: ImageUrlMapper,
    private val searchHistoryManager: SearchHistoryManager,
    private val restApiManager: RestApiManager,
    private val schedulersProvider: SchedulersProvider,
    private val apptimizeWrapper: ApptimizeWrapper
) : OfferSearchContract.Interactor {

    override fun searchOffers(
        query: String,
        fieldQuery: String,
        batchSize: Int?,
        affiliatePublisherId: String?,
        verticalsEnabled: String?,
        shouldSaveToHistory: Boolean
    ): Single<List<Offer>> {
        // The location is read when the method is called, not when the Single is subscribed.
        val userLocation = locationHelper.userLocation
        // The query is saved to history right away, before any search runs, so it is kept even if
        // the search later fails.
        if (shouldSaveToHistory && query.isNotEmpty()) {
            searchHistoryManager.putQuery(query)
        }

        // Both repository methods take the same arguments, so the flag only decides which endpoint
        // the reference calls.
        val offerSearchInvocation = if (apptimizeWrapper.isFeatureFlagOn("android_feature_offer_search_placements_enabled")) {
            offersRepository::getOfferSearchResultsV2
        } else {
            offersRepository::getOfferSearchResults
        }

        // a batch size of 0 means no limit
        val size = if(batchSize == 0) null else batchSize

        val coordinateInformation = Single
            .fromCallable {
                // A null location makes !! throw inside fromCallable, so the Single fails with an
                // error instead of the method throwing.
                Pair(userLocation!!.latitude, userLocation.longitude)
            }
            .flatMap { (latitude, longitude) ->
                offerSearchInvocation(query, latitude, longitude, fieldQuery, size)
            }


        // Offer ids are mapped to publisher ids for a single batch lookup, and an empty offer list
        // skips the network call. In the sparse array keyed by publisher id, a repeated id keeps
        // the last result.
        val publishersObservable = coordinateInformation
            .map { singleItemOffers -> singleItemOffers.map { offer -> offer.publisherId } }
            .flatMap { publisherIds ->
                if (publisherIds.isEmpty()) {
                    Single.just(emptyList())
                } else {
                    restApiManager.getPublishersById(publisherIds)
                }
            }
            .map { publisherRestResults ->
                val publisherSparseArray = LongSparseArray<PublisherNetworkModel>()
                publisherRestResults.forEach { publisherRestResult ->
                    publisherSparseArray.put(publisherRestResult.id, publisherRestResult)
                }
                publisherSparseArray
            }

        // Offers whose publisher is missing get an empty name. Found names are lowercased and then
        // capitalized, so "ACME NEWS" becomes "Acme news".
        return Single.zip(
            coordinateInformation,
            publishersObservable,
            BiFunction<List<Offer>, LongSparseArray<PublisherNetworkModel>, List<Offer>>  { singleItemOffers, idPublisherSparseArray ->
                singleItemOffers.map { offer ->
                    val publisherName = idPublisherSparseArray.get(offer.publisherId)?.displayName

                    // map image urls to thumbnail urls
                    val images = offer.images.map {
                        imageUrlMapper.map(it, ImagePolicyGroup.OFFER_THUMBNAIL)
                    }

                    val name = publisherName ?: ""

                    offer.copy(
                        images = images,
                        publisherName = name.toLowerCase(LocaleUtils.PROGRAMMATIC_LOCALE).capitalize(),
                        format = offer.format.toOfferCardAdFormat(),
                        placement = offer.placement ?: "ad_placement__search_results_offer"
                    )
                }
            }
        ).subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
    }
}
