/*
 * Loads the details of one brochure offer and turns them into a list of display items, which are
 * wrapped in a loading, loaded or error state. The brochure, the offer and the nearest store are
 * fetched in parallel. They are merged into a priced clipping and a details model, which the items
 * factory turns into items. That stream is combined with the saved-offer stream, so the
 * shopping-list flag on the buttons item follows later saves and removals.
 */
package app.offer2

import app.brochure11.BrochureByIdFetcher
import app.brochure9.BrochureId
import app.brochure9.OfferContext
import app.brochure9.Store
import app.brochure9.StoreExtra
import app.brochure9.lowestDiscountedPrice
import app.brochure9.lowestPrice
import app.brochure9.lowestRegularPrice
import app.brochure9.unitPrice
import kotlin.getOrThrow
import app.common.toZonedDateTime
import app.deals.items.OfferItemsFactory
import app.domain.shelf.OfferByContext
import app.map.LatLngBounds
import app.language4.AppConfig
import app.offer.ItemModel
import app.offer.OfferDetailsModel
import app.shoppinglist.domain.BrochureOffer
import app.shoppinglist2.ObserveOffer
import app.store.GetStoresUseCase
import app.ui.base.Resource
import app.venue.hours.OpeningHoursMapper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Launches its parallel fetches in the injected useCaseScope, so their lifetime follows that scope
 * rather than the coroutine collecting the flow.
 */
class OfferDetailsLoader(
    private val getOfferUseCase: OfferByContext,
    private val observeOfferItemUseCase: ObserveOffer,
    private val getBrochureUseCase: BrochureByIdFetcher,
    private val offerDetailsToListItemMapper: OfferItemsFactory,
    private val getStoresInAreaUseCase: GetStoresUseCase,
    private val storeStateMapper: OpeningHoursMapper,
    private val appConfig: AppConfig,
    private val useCaseScope: CoroutineScope,
    private val ioDispatcher: CoroutineContext,
) {

    /**
     * Searches a square of side twice the configured radius, centred on the given position, for
     * stores that carry this brochure, and takes the first one returned.
     */
    private suspend fun findNearestStore(
        brochureId: BrochureId,
        latitude: Double,
        longitude: Double
    ): Result<Store?> {
        // Square search area around the given position, sized by the configured radius
        val bounds = LatLngBounds(
            latitude - appConfig.storesAreaRadius(),
            longitude - appConfig.storesAreaRadius(),
            latitude + appConfig.storesAreaRadius(),
            longitude + appConfig.storesAreaRadius()
        )
        // A failed store lookup stays a failed Result, and an empty list gives a successful null.
        return getStoresInAreaUseCase.getStores(bounds, StoreExtra.Brochure(brochureId)).map {
            it.firstOrNull()
        }
    }

    fun observeOfferDetails(
        offerContext: OfferContext,
        latitude: Double,
        longitude: Double
    ): Flow<Resource<List<ItemModel>>> {
        // Through combine, nothing is emitted until both the load flow and the saved-offer flow
        // have produced a value. flowOn runs both upstream flows on ioDispatcher.
        return combine(
            flow {
                // Emitted before any fetch starts, so a collector sees the loading state first.
                emit(Resource.LoadingResource())
                try {
                    val brochureDeferred = useCaseScope.async {
                        getBrochureUseCase.getBrochureById(offerContext.brochureId.stringId)
                    }

                    val offerDeferred = useCaseScope.async {
                        getOfferUseCase.fetch(offerContext)
                    }

                    // Drops a store failure to null, so a missing store only leaves the details
                    // without opening hours instead of failing the whole load.
                    val storeDeferred = useCaseScope.async {
                        findNearestStore(
                            offerContext.brochureId,
                            latitude,
                            longitude
                        ).getOrNull()
                    }

                    // A failed brochure or offer Result is rethrown here and turned into an
                    // ErrorResource by the catch below. The brochure is awaited first, so its
                    // failure is the one reported.
                    val brochure = brochureDeferred.await().getOrThrow()
                    val offer = offerDeferred.await().getOrThrow()
                    val nearestStore = storeDeferred.await()


                    val lowestRegularPrice = offer.lowestRegularPrice()
                    // Prefers the exact amount and falls back to the minimum of a range. For
                    // example, amount null and minAmount 1.99 gives 1.99.
                    val originalPrice =
                        lowestRegularPrice?.amount
                            ?: lowestRegularPrice?.minAmount

                    // Uses the same amount-then-minAmount fallback on the lowest discounted price.
                    val discountedPrice =
                        offer.lowestDiscountedPrice()?.amount
                            ?: offer.lowestDiscountedPrice()?.minAmount

                    val pricedOffer = BrochureOffer.PricedOffer(
                        publisherId = offer.publisherId,
                        publisherName = brochure.publisher.name,
                        brochureId = offer.offerContext.brochureId,
                        pageNumber = offer.offerContext.page,
                        expireDate = brochure.validUntil.toZonedDateTime(),
                        expireNotificationEnabled = false,
                        expireNotificationShown = false,
                        top = offer.y,
                        left = offer.x,
                        width = offer.width,
                        height = offer.height,
                        offerId = offer.offerContext.offerId,
                        unitPrice = offer.unitPrice(),
                        originalPrice = originalPrice,
                        // A discounted price equal to the original one is not shown
                        reducedPrice = if (originalPrice == discountedPrice) {
                            // For example, original 2.49 and discounted 2.49 give no reduced
                            // price. Two nulls also compare equal and give null.
                            null
                        } else {
                            discountedPrice
                        },
                        isRecommendedPrice = lowestRegularPrice?.isRecommendedRetailPrice == true,
                        currency = offer.lowestPrice()?.currencyCode
                    )

                    // The shopping-list flag starts false here and is set later from the
                    // saved-offer stream. The brochure image is appended after the offer's own
                    // images.
                    val offerDetails = OfferDetailsModel(
                        id = offer.offerContext.offerId,
                        offerContext = offer.offerContext,
                        macroMessage = offer.macroMessage,
                        name = offer.name,
                        images = offer.images + listOf(offer.imageFromBrochure),
                        publisherId = offer.publisherId,
                        publisherName = brochure.publisher.name,
                        linkouts = offer.linkouts,
                        products = offer.products,
                        deals = offer.deals,
                        isAddedToShoppingList = false,
                        clipping = pricedOffer,
                        store = nearestStore?.let { storeStateMapper.buildHoursModel(it) },
                    )
                    emit(
                        Resource.LoadedResource(
                            offerDetailsToListItemMapper.buildItems(offerDetails)
                        )
                    )
                } catch (e: Throwable) {
                    // Any exception thrown while fetching or mapping ends this flow with one error
                    // state under a fixed title. A null exception message becomes "Error".
                    emit(
                        Resource.ErrorResource(
                            title = "Could not load offer details",
                            message = e.message ?: "Error",
                            e
                        )
                    )
                }
            },
            observeOfferItemUseCase.observeOffer(offerContext.offerId.stringId)
        ) { async, savedClipping ->
            if (async is Resource.LoadedResource) {
                // Runs again on every emission from either side. Loading and error states pass
                // through unchanged. In a loaded list, only ButtonsItemModel entries are copied,
                // with the flag set to whether a saved clipping exists, so removing the saved
                // offer flips it back to false.
                Resource.LoadedResource(
                    async.data.map { item ->
                        when (item) {
                            is ItemModel.ButtonsItemModel ->
                                item.copy(isAddedToShoppingList = savedClipping != null)

                            else -> item
                        }
                    }
                )
            } else (async)
        }
            .flowOn(ioDispatcher)
    }

}
