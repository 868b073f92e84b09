/*
 * Turns a search query into shopping-list suggestions. It first gets the user's last known
 * location. It then asks the offers repository for matching offers at those coordinates. Each
 * offer becomes an OfferSearchSuggestion with display-ready strings. The reduced price uses a
 * "starting from" template when it is a range with a minimum amount, and the whole chain is
 * subscribed on the io scheduler.
 */
package com.taltatia.zenrorix.shoppinglist.domain.usecase

import android.content.Context

import com.taltatia.common.locale.LocaleUtils
import com.taltatia.common.location.UserLocation
import com.taltatia.common.text.PriceFormatter
import com.taltatia.zenrorix.repository.offers.OffersRepositoryImpl
import com.taltatia.zenrorix.repository.offers.model.TrackableOffer
import com.taltatia.zenrorix.repository.shoppinglist.OfferSearchSuggestion
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.tracking.toOfferSuggestionAdFormat
import com.taltatia.location.domain.usecase.GetLastUserLocationRxUseCase
import com.taltatia.model.Price
import fr.taltatia.android.R

import io.reactivex.Observable
import io.reactivex.Single

class GetShoppingListSearchSuggestionsUseCase(
    context: Context,
    private val offersRepositoryImpl: OffersRepositoryImpl,
    private val schedulersProvider: SchedulersProvider,
    private val getLastUserLocationUseCase: GetLastUserLocationRxUseCase,
    private val priceFormatter: PriceFormatter
) {

    /**
     * Resolved once at construction; formatPrice fills it with the already formatted amount, using
     * the device locale.
     */
    private val priceStartingFromTemplate: String = context.getString(R.string.price_starting_from)

    private fun formatPrice(value: Double, currencyCode: String): String {
        return String.format(
            LocaleUtils.deviceLocale,
            priceStartingFromTemplate,
            priceFormatter.formatPrice(value, currencyCode)
        )
    }

    /**
     * Only ranges with a known minimum get the "starting from" wording; every other price falls
     * back to displayAmount, which may be null.
     */
    private fun Price.getFormattedMinPrice(): String? {
        if (isRange && minAmount != null) {
            return formatPrice(minAmount, currencyCode)
        }
        return displayAmount
    }

    private fun getSearchSuggestions(
        query: String,
        userLocation: UserLocation
    ): Single<List<TrackableOffer>> {
        // An empty query skips the repository call and yields an empty list, though run still
        // performs the location lookup first.
        if (query.isEmpty()) {
            return Single.just(emptyList())
        }
        return offersRepositoryImpl.getOfferSearchResults(
            query,
            userLocation.latitude,
            userLocation.longitude,
            null,
            30
        )
    }

    private fun TrackableOffer.toSuggestion() = OfferSearchSuggestion(
        brochureId = brochureId,
        pageNumber = page,
        offerId = id,
        offerName = name,
        offerPhotoUrl = (images.firstOrNull() ?: imageFromBrochure).url,
        publisherId = publisherId,
        publisherName = publisherName,
        regularPrice = regularPrice?.displayAmount,
        reducedPrice = reducedPrice.mapPriceRange(),
        placement = "ad_placement__shopping_planner_suggestions",
        format = format.toOfferSuggestionAdFormat()
    )

    /**
     * Both a null price and a null formatted amount become an empty string, so reducedPrice is
     * never null, unlike regularPrice.
     */
    private fun Price?.mapPriceRange(): String {
        return this?.getFormattedMinPrice() ?: ""
    }

    /**
     * The result list is flattened into single offers, mapped one by one and collected back with
     * toList, which keeps the repository order.
     */
    fun run(query: String): Single<List<OfferSearchSuggestion>> =
        getLastUserLocationUseCase.run()
            .flatMap { getSearchSuggestions(query, it) }
            .flatMapObservable { Observable.fromIterable(it) }
            .map { it.toSuggestion() }
            .toList()
            .subscribeOn(schedulersProvider.io)
}
