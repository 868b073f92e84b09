/*
 * Turns a text query into offer suggestions for a search results list. searchOfferResults skips
 * empty queries. Otherwise searchOffers asks the search use case for one page, sends a
 * search-results tracking event built from the response, and hands back its offers. Each offer is
 * then mapped into an OfferSearchSuggestion carrying its brochure reference, name, image,
 * publisher and formatted prices. Exceptions thrown while tracking or mapping become a failed
 * Result instead of propagating.
 */
package app.brochure.search3

import app.brochure9.AdFormat
import app.brochure9.AdPlacement
import app.brochure9.Price
import app.brochure9.unitPrice
import com.taltatia.model.formatting.PriceFormatter
import app.domain.shelf.SearchOffers
import app.search.SearchResultsEvent
import locale.LocaleProvider
import offers.model.TrackableOffer
import resources.ResourceProvider
import app.session2.SessionTokens
import strings.StringRes
import app.list.items.OfferSearchSuggestion
import app.tracking2.TrackingEventProcessor

internal class OfferSearchRepository(
    private val resourceProvider: ResourceProvider,
    getOfferSearchResultsUseCase: SearchOffers,
    private val priceFormatter: PriceFormatter,
    private val trackingEventNotifier: TrackingEventProcessor,
    private val searchIdManager: SessionTokens,
) {
    private val offerSearchUseCase = getOfferSearchResultsUseCase

    /**
     * An empty query returns an empty success without searching or tracking. A query of only
     * spaces is not empty, so it is searched.
     */
    suspend fun searchOfferResults(query: String): Result<List<OfferSearchSuggestion>> {
        return if (query.isEmpty()) {
            Result.success(emptyList())
        } else {
            searchOffers(query)
                .mapCatching { offers ->
                    offers.map { offer -> offer.toSearchResult() }
                }
        }
    }

    private suspend fun searchOffers(query: String): Result<List<TrackableOffer>> {
        // Requests a page size of 30 under a fixed source label. A failed search Result passes
        // through untouched, so no event is tracked for it.
        return offerSearchUseCase.search(query, "", source = "shopping_planner_search_results", pageSize = 30)
            .mapCatching { response ->
                val offerIds = response.offerIds
                // The event is tracked only for a successful search. If track throws, mapCatching
                // turns the whole result into a failure. totalCount and offerCount are both
                // the number of returned ids, so at most one page is reported.
                trackingEventNotifier.track(
                    SearchResultsEvent(
                        totalCount = offerIds.size,
                        offerIds = offerIds,
                        offerCount = offerIds.size,
                        searchId = searchIdManager.currentToken,
                        recognizedTagIds = response.tagIds,
                    )
                )
                // The offers list is returned as is, while the tracked ids come from the response
                // separately.
                response.offers
            }
    }

    private suspend fun TrackableOffer.toSearchResult(): OfferSearchSuggestion {
        val offer = parentOffer
        val reference = offer.offerContext
        // Falls back to the brochure image when the offer has no images.
        val defaultImage = offer.images.firstOrNull() ?: offer.imageFromBrochure
        val regularPrice = offer.retailPrice?.formatReducedPrice()
        // Unlike regularPrice, which stays null without a retail price, this label is always a
        // String, and it is empty when the sale price or its text is missing.
        val reducedPrice = offer.salePrice.buildPriceLabel()
        val unitPrice = parentOffer.unitPrice()

        return OfferSearchSuggestion(
            brochureId = reference.brochureId,
            pageNumber = reference.page,
            offerId = reference.offerId,
            offerName = offer.name,
            offerImage = defaultImage,
            publisherId = offer.publisherId,
            publisherName = offer.publisherName,
            regularPrice = regularPrice,
            reducedPrice = reducedPrice,
            unitPrice = unitPrice,
            placement = AdPlacement.searchResults,
            format = AdFormat.OfferSuggestion,
            externalTracking = offer.externalTracking,
        )
    }

    private suspend fun Price?.buildPriceLabel(): String {
        return this?.resolvePriceText() ?: ""
    }

    /**
     * Range-only prices use their display text as given. Prices without an amount also fall back
     * to it.
     */
    private suspend fun Price.resolvePriceText(): String? {
        // For a non-range price with amount 2.5, the formatter output for 2.5 and the currency
        // code is placed into the localized pattern. With no amount, displayAmount is returned,
        // and it may be null.
        return if (isRangeOnly) {
            displayAmount
        } else {
            amount?.let {
                formatPrice(it, currencyCode)
            } ?: displayAmount
        }
    }

    /**
     * Only amount is formatted, as RRP or previous price. Without an amount the display text is
     * used.
     */
    private fun Price.formatReducedPrice(): CharSequence? {
        return amount?.let { value ->
            priceFormatter.formatPrice(
                amount = value,
                currencyCode = currencyCode,
                priceFormat = if (isRecommendedRetailPrice) PriceFormatter.PriceFormat.RRP else PriceFormatter.PriceFormat.Previous
            )
        } ?: displayAmount
    }

    /**
     * The device locale drives String.format, and the pattern resource adds the text around the
     * already formatted price.
     */
    private suspend fun formatPrice(value: Double, currency: String): String {
        return String.format(
            LocaleProvider.getDeviceLocale(),
            resourceProvider.getString(StringRes.priceFormatPattern),
            priceFormatter.formatPrice(value, currency)
        )
    }

    companion object
}
