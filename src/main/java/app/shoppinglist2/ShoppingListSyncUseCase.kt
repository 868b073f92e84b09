/*
 * Turns an offer context into a priced shopping-list offer item, or reuses an existing entry for
 * the same offer, running all work on the injected dispatcher. The existing entry is looked up
 * first. Then the offer details are refreshed and the brochure is fetched for its publisher name
 * and validity date; a failure at either step returns early as Result.failure. Prices are then
 * derived, the item is saved, and tracking events follow the save, with any exception in that last
 * block converted to a failure.
 */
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
import com.taltatia.zenrorix.shoppinglist.exceptions.ExistingShoppingListItemException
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
     * unchecked. If it is listed and unchecked, the call fails with ExistingShoppingListItemException.
     */
    suspend fun addItem(
        offerContext: OfferContext,
        brochureEngagementId: String? = null,
        placement: OfferPlacement,
    ): Result<Boolean> {
        return withContext(dispatcher) {
            // The let block always returns from withContext, so the code below runs only when
            // findOffer returns null for the offer id string.
            shoppingListRepository.findOffer(offerContext.offerId.stringId)?.let { existingOffer ->
                return@withContext if (existingOffer.isChecked) {
                    // Just uncheck the item if already in the list
                    checkItemUseCase.setChecked(existingOffer.id, false)
                    Result.success(true)
                } else Result.failure(ExistingShoppingListItemException())
            }

            // Later steps take the brochure id and page from offerDetails.offerContext, but take
            // offerId from the argument for both the item and the event.
            val offerDetails = offerRepository.updateOfferContext(offerContext)
                    .getOrElse { return@withContext Result.failure(it) }

            // A one-element list of brochure ids is requested and its last element taken; an empty
            // result makes last() throw, which mapCatching turns into a failure.
            val brochure = brochureRepository.fetchBrochures(listOf(offerDetails.offerContext.brochureId))
                // TODO Fetch one
                .mapCatching { it.last() }
                .getOrElse { return@withContext Result.failure(it) }

            val lowestRegularPrice = offerDetails.lowestRegularPrice()
            // Uses amount and falls back to minAmount; stays null when the offer has no regular
            // price.
            val regularPrice = lowestRegularPrice?.run { amount ?: minAmount }
            // The discounted price uses the same amount-then-minAmount fallback as the regular
            // price and calls lowestDiscountedPrice twice to do it.
            val offerPrice = offerDetails.lowestDiscountedPrice()?.amount
                ?: offerDetails.lowestDiscountedPrice()?.minAmount

            runCatching {
                // Prefers the offer's first own image and falls back to imageFromBrochure when the
                // images list is empty.
                val offerImageUrl = offerDetails.images.firstOrNull() ?: offerDetails.imageFromBrochure
                // reducedPrice is dropped when it equals the regular price. For example, regular
                // 2.99 and discounted 2.99 store only originalPrice 2.99, while 2.99 and 1.99
                // store both.
                val offer = ListItem.Offer(
                    uuid = UuidProvider.generateUuid(),
                    title = offerDetails.name,
                    clipping = BrochureOffer.PricedOffer(
                        publisherId = offerDetails.publisherId,
                        publisherName = brochure.publisher.name,
                        brochureId = offerDetails.offerContext.brochureId,
                        pageNumber = offerDetails.offerContext.page,
                        expireDate = brochure.validUntil.toZonedDateTime(),
                        expireNotificationEnabled = false,
                        expireNotificationShown = false,
                        top = offerDetails.y,
                        left = offerDetails.x,
                        width = offerDetails.width,
                        height = offerDetails.height,
                        offerId = offerContext.offerId,
                        originalPrice = regularPrice,
                        reducedPrice = offerPrice.takeIf { regularPrice != offerPrice },
                        isRecommendedPrice = lowestRegularPrice?.isRecommendedRetailPrice ?: false,
                        unitPrice = offerDetails.unitPrice(),
                        currency = offerDetails.retailPrice?.currencyCode,
                    ),
                    image = offerImageUrl,
                )
                // The event uses the id and uuid from the repository's result rather than the
                // locally generated uuid, so tracking happens only after a successful save.
                val result = shoppingListRepository.addItem(item = offer)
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
                // The brochure change event is sent only when an engagement id was passed; inside
                // run, this refers to that id.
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
                // If the save succeeds but a tracking call throws, the item stays stored yet the
                // method returns a failure.
                Result.success(true)
            }.getOrElse { Result.failure(it) }
        }
    }
}
