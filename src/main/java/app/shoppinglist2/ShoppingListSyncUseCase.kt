package app.shoppinglist2

import app.brochure10.BrochureRepository
import app.brochure5.BrochureOfferChanged
import app.brochure9.OfferContext
import app.brochure9.lowestDiscountedPrice
import app.brochure9.lowestRegularPrice
import app.brochure9.unitPrice
import app.common.UuidProvider
import app.common.toZonedDateTime
import app.offers.OffersRepository
import app.shoppinglist.domain.BrochureOffer
import app.shoppinglist.domain.ListItem
import app.tracking.events4.OfferPlacement
import app.tracking.events4.ShoppingListItemAddedFromOfferEvent
import app.tracking2.TrackingEventProcessor
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import exceptions.ListItemException
import shoppinglist.sync.ShoppingListRepository

class ShoppingListSyncUseCase(
    private val shoppingListRepository: ShoppingListRepository,
    private val brochureRepository: BrochureRepository,
    private val offerRepository: OffersRepository,
    private val trackingEventNotifier: TrackingEventProcessor,
    private val checkItemUseCase: CheckItemUseCase,
    private val dispatcher: CoroutineContext,
) {

    /**
     * Adds an offer as a new list item. If the offer is already listed and checked, it is only
     * unchecked. If it is listed and unchecked, the call fails with ListItemException.
     */
    suspend fun addItem(
        offerContext: OfferContext,
        brochureEngagementId: String? = null,
        placement: OfferPlacement,
    ): Result<Boolean> {
        // All repository and tracking work runs on the injected dispatcher.
        return withContext(dispatcher) {
            shoppingListRepository.findOffer(offerContext.offerId)?.let { existingOffer ->
                return@withContext if (existingOffer.isChecked) {
                    // Just uncheck the item if already in the list
                    checkItemUseCase.setChecked(existingOffer.id, false)
                    Result.success(true)
                } else Result.failure(ListItemException())
            }

            // If the offer details cannot be refreshed, the call returns before anything is
            // stored.
            val offerDetails = offerRepository.updateOfferContext(offerContext)
                    .getOrElse { return@withContext Result.failure(it) }

            // fetchBrochures takes a list, and only the last brochure returned is used. An empty
            // result becomes a failure, because mapCatching catches the throw from last().
            val brochure = brochureRepository.fetchBrochures(listOf(offerDetails.offerContext.brochureId))
                // TODO Fetch one
                .mapCatching { it.last() }
                .getOrElse { return@withContext Result.failure(it) }

            val lowestRegularPrice = offerDetails.lowestRegularPrice()
            // Uses value and falls back to fallbackValue; stays null when the offer has no regular
            // price.
            val regularPrice = lowestRegularPrice?.run { value ?: fallbackValue }
            val offerPrice = offerDetails.lowestDiscountedPrice()?.value
                ?: offerDetails.lowestDiscountedPrice()?.fallbackValue

            runCatching {
                val offerImageUrl = offerDetails.images.firstOrNull() ?: offerDetails.imageFromBrochure
                // offerPrice is stored as null when it equals regularPrice. recommended is false
                // when there is no regular price.
                val offer = ListItem.Offer(
                    uuid = UuidProvider.instance.generateUuid(),
                    title = offerDetails.name,
                    clipping = BrochureOffer.PricedOffer(
                        publisherId = offerDetails.publisherId,
                        publisherName = brochure.publisher.name,
                        brochureId = offerDetails.offerContext.brochureId,
                        page = offerDetails.offerContext.page,
                        validUntil = brochure.validUntil.toZonedDateTime(),
                        false,
                        false,
                        xPos = offerDetails.x,
                        yPos = offerDetails.y,
                        width = offerDetails.width,
                        height = offerDetails.height,
                        offerId = offerContext.offerId,
                        regularPrice = regularPrice,
                        offerPrice = offerPrice.takeIf { regularPrice != offerPrice },
                        recommended = lowestRegularPrice?.isRecommended ?: false,
                        unitPrice = offerDetails.unitPrice(),
                        offerTag = offerDetails.retailPrice?.discount,
                    ),
                    offerImage = offerImageUrl,
                )
                val result = shoppingListRepository.addItem(item = offer)
                // The event takes its id and uuid from the saved item. It also receives offerPrice
                // even when the stored item left that price null.
                trackingEventNotifier.track(
                    ShoppingListItemAddedFromOfferEvent(
                        offerDetails.offerContext.brochureId,
                        result.id,
                        offerDetails.name,
                        offerContext.offerId,
                        placement,
                        offerDetails.publisherId,
                        offerDetails.offerContext.page,
                        regularPrice,
                        offerPrice,
                        result.uuid
                    )
                )
                // This event is sent only when brochureEngagementId was given; inside run, this is
                // that id.
                brochureEngagementId?.run {
                    trackingEventNotifier.track(
                        BrochureOfferChanged(
                            offerDetails.offerContext.brochureId,
                            this,
                            offerDetails.offerContext.page,
                            BrochureOfferChanged.ChangeType.Added
                        )
                    )
                }
                Result.success(true)
            }.getOrElse { Result.failure(it) }
        }
    }
}
