/*
 * Fetches nearby offers and maps up to amountOfOffers of them to UiEvent.Offer cards, with all
 * three flags false. A failed fetch gives null, not an empty list. The image is the first of
 * offer.images, or imageFromBrochure when that list is empty. For example, with 3 requested and 5
 * fetched, only the first 3 are mapped.
 */
package shopping.planner

import app.brochure9.AdFormat
import app.domain.shelf.NearbyOffers
import app.home.model.UiEvent

class ShoppingOffersLoader(private val getOfferShelfUseCase: NearbyOffers) {
    suspend fun fetchOffers(amountOfOffers: Int): List<UiEvent.Offer>? =
        getOfferShelfUseCase.fetch().getOrNull()?.take(amountOfOffers)?.map { offer ->
            UiEvent.Offer(
                offer.name,
                if (offer.images.isNotEmpty()) offer.images[0] else offer.imageFromBrochure,
                offer.offerContext.brochureId,
                offer.offerContext.page,
                offer.isPartOfDynamicBrochure,
                offer.offerContext.offerId,
                offer.publisherName,
                offer.publisherId,
                false,
                false,
                false,
                AdFormat.OfferCard,
                offer.externalTracking,
            )
        }

}
