/*
 * Builds the shopping list's offer-suggestion carousel item for the user's current location. run
 * picks one of two paths by a feature flag. One path maps each suggested offer using the publisher
 * and validity fields carried on the offer itself. The other fetches publisher info and brochure
 * details for every offer and zips them together. Both paths build each SuggestedOfferModel
 * through getSuggestedOfferModel, which builds its Clipping through getClipping, then gather all
 * models into one list, subscribing on the io scheduler and delivering on the ui scheduler.
 */
package com.taltatia.zenrorix.shoppinglist.domain.usecase

import com.taltatia.common.locale.LocaleUtils
import com.taltatia.common.location.LocationHelper
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.zenrorix.api.publisher.PublisherApi
import com.taltatia.zenrorix.api.publisher.response.PublisherApiResponse
import com.taltatia.zenrorix.repository.brochures.BrochureDetails
import com.taltatia.zenrorix.repository.brochures.BrochuresRepository
import com.taltatia.zenrorix.repository.offers.OffersRepository
import com.taltatia.zenrorix.repository.offers.model.Offer
import com.taltatia.zenrorix.repository.offers.model.Price
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.shoppinglist.database.model.Clipping
import com.taltatia.zenrorix.shoppinglist.domain.mapper.DiscountedPriceMapper
import com.taltatia.zenrorix.shoppinglist.domain.mapper.OriginalPriceMapper
import com.taltatia.zenrorix.shoppinglist.domain.mapper.ReducedPriceMapper
import com.taltatia.zenrorix.shoppinglist.domain.mapper.RegularPriceMapper
import com.taltatia.zenrorix.shoppinglist.domain.model.ShoppingListItemModel
import com.taltatia.zenrorix.shoppinglist.domain.model.SuggestedOfferModel
import com.taltatia.zenrorix.tracking.platforms.apptimize.ApptimizeWrapper
import com.taltatia.zenrorix.tracking.toOfferCardAdFormat
import com.taltatia.zenrorix.util.lowestRegularPrice
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.Date

/**
 * Holds no mutable state of its own; each call to run assembles a new Single from the injected
 * repositories, API, feature-flag wrapper and price mappers.
 */
class GetOfferSuggestionUseCase(
        private val schedulersProvider: SchedulersProvider,
        private val brochuresRepository: BrochuresRepository,
        private val offersRepository: OffersRepository,
        private val publisherApi: PublisherApi,
        private val locationHelper: LocationHelper,
        private val apptimizeWrapper: ApptimizeWrapper,
        private val originalPriceMapper: OriginalPriceMapper,
        private val reducedPriceMapper: ReducedPriceMapper,
        private val regularPriceMapper: RegularPriceMapper,
        private val discountedPriceRangeMapper: DiscountedPriceMapper
) {
    /**
     * The location and the feature flag are read when run is called, not when the Single is
     * subscribed. With no location, the result is an error Single and no repository or API is
     * touched.
     */
    fun run(): Single<ShoppingListItemModel.OfferSuggestionsItemModel> =
            locationHelper.getUserLocation()?.let { location ->
                return@let when {
                    // When this flag is on, publisher name, publisher id and validity come from
                    // the offer itself. A missing name becomes an empty string, and a missing
                    // validUntil becomes the current time.
                    apptimizeWrapper.isFeatureFlagOn("android_feature_shopping_planner_offer_carousel_placements_enabled") ->
                        offersRepository.getOfferSuggestionsV2(location.latitude, location.longitude)
                                .flatMapObservable { Observable.fromIterable(it) }
                                .flatMap { offer ->
                                    val lowestRegularPrice : Price? = offer.lowestRegularPrice

                                    // Wraps the model built in place so that flatMap yields
                                    // exactly one model per offer without further requests.
                                    Observable.just(
                                            getSuggestedOfferModel(
                                                    offer,
                                                    offer.publisherName?: "",
                                                    offer.publisherId,
                                                    discountedPriceRangeMapper.map(offer.deals),
                                                    regularPriceMapper.map(offer.deals),
                                                    offer.validUntil ?: Date(),
                                                    lowestRegularPrice
                                            )
                                    )
                                }.toList()
                                .map { ShoppingListItemModel.OfferSuggestionsItemModel(it) }
                                .subscribeOn(schedulersProvider.io())
                                .observeOn(schedulersProvider.ui())
                    else ->
                        offersRepository.getOfferSuggestions(location.latitude, location.longitude)
                                .flatMapObservable { Observable.fromIterable(it) }
                                .flatMap { offer ->

                                    val publisherObservable: Observable<PublisherApiResponse> = publisherApi.getPublisherInfo(offer.publisherId).toObservable()
                                    // Each offer costs two requests: publisher info by publisherId
                                    // and brochure details by brochureId.
                                    val brochureObservable: Observable<BrochureDetails> = brochuresRepository.loadBrochure(offer.brochureId).toObservable()

                                    // zip emits only when both sources have emitted, so a failure
                                    // in either request fails the inner stream, and through
                                    // flatMap and toList it fails the whole Single. Because
                                    // flatMap merges inner results as they arrive, list order can
                                    // follow the order in which requests complete rather than the
                                    // repository's order.
                                    Observable.zip(publisherObservable, brochureObservable, BiFunction<PublisherApiResponse, BrochureDetails, SuggestedOfferModel> { publisher, brochure ->
                                        val lowestRegularPrice : Price? = offer.lowestRegularPrice

                                        // Unlike the flag-on path, the publisher name and id come
                                        // from the API response, and validity comes from the
                                        // brochure.
                                        getSuggestedOfferModel(
                                                offer,
                                                publisher.displayName,
                                                publisher.id,
                                                discountedPriceRangeMapper.map(offer.deals),
                                                regularPriceMapper.map(offer.deals),
                                                brochure.validUntil,
                                                lowestRegularPrice
                                        )
                                    })
                                }.toList()
                                .map { ShoppingListItemModel.OfferSuggestionsItemModel(it) }
                                .subscribeOn(schedulersProvider.io())
                                .observeOn(schedulersProvider.ui())
                }
            } ?: Single.error(RuntimeException("User location is null"))

    /**
     * Publisher names are lowercased and then capitalized, so "FRESH MARKET" becomes "Fresh
     * market". The image falls back to the brochure image when the offer has no images. isFavorite
     * always starts false. When the offer's placement is null or empty, the fixed carousel
     * placement name is used instead.
     */
    private fun getSuggestedOfferModel(
            offer: Offer,
            publisherName: String,
            publisherId: Long,
            discountedPrice: Price?,
            regularPrice: Price?,
            validUntil: Date?,
            lowestRegularPrice: Price?
    ) = SuggestedOfferModel(
            offerId = offer.id,
            offerTitle = offer.name,
            publisherTitle = publisherName.toLowerCase(LocaleUtils.PROGRAMMATIC_LOCALE).capitalize(),
            offerImage = offer.images.firstOrNull() ?: offer.brochureImage,
            isFavorite = false,
            clipping = getClipping(
                    publisherName,
                    publisherId,
                    offer,
                    validUntil,
                    lowestRegularPrice
            ),
            primaryPrice = discountedPrice,
            // The regular price is only shown as secondary price when it differs from the discounted one
            secondaryPrice = regularPrice.takeIf { it != discountedPrice },
            placement = offer.placement.takeIf { it?.isNotEmpty() == true } ?: "ad_placement__shopping_planner_offer_carousel",
            trackingTitleVariant = offer.format.toOfferCardAdFormat(),
            offerFeatureOrigin = FeatureName.ShoppingPlannerSearchSuggestions
    )

    /**
     * Copies the offer's brochure page and rectangle into the Clipping, with x as left and y as
     * top. The original price is mapped from the lowest regular price, while the reduced price is
     * mapped from the whole offer. The currency comes from the offer's regularPrice and is null
     * when that price is absent. The two trailing positional arguments are always false here.
     */
    private fun getClipping(
            publisherTitle: String,
            publisherId: Long,
            offer: Offer,
            validUntil: Date?,
            lowestRegularPrice: Price?
    ) = Clipping(
            publisherId = publisherId,
            publisherName = publisherTitle,
            brochureId = offer.brochureId,
            page = offer.page,
            clippingTop = offer.y,
            clippingLeft = offer.x,
            clippingWidth = offer.width,
            clippingHeight = offer.height,
            offerId = offer.id,
            brochureValidToDate = validUntil,
            originalPrice = originalPriceMapper.map(lowestRegularPrice),
            reducedPrice = reducedPriceMapper.map(offer),
            currencyCode = offer.regularPrice?.currencyCode,
            false,
            false
    )
}
