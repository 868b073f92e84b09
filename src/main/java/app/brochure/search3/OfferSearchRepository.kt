package app.brochure.search3

import app.brochure9.AdFormat
import app.brochure9.AdPlacement
import app.brochure9.Price
import brochure.unitPrice
import com.taltatia.model.formatting.PriceFormatter
import app.domain.shelf.SearchOffers
import events.SearchResultsEvent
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

    suspend fun searchOfferResults(query: String): Result<List<OfferSearchSuggestion>> {
        // An empty query returns an empty success without searching or sending a tracking event. A
        // blank query such as " " is not empty, so it still searches.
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
        return offerSearchUseCase.search(query, null, parentAdPlacement = "shopping_planner_search_results", limit = 30)
            .mapCatching { response ->
                val offerIds = response.offerIds
                // The event is tracked only for a successful search. If track throws, mapCatching
                // turns the whole result into a failure. totalResultsCount and pageSize are both
                // the number of returned ids, so at most one page is reported.
                trackingEventNotifier.track(
                    SearchResultsEvent(
                        page = "search_results",
                        totalResultsCount = offerIds.size,
                        offerIds = offerIds,
                        pageSize = offerIds.size,
                        searchTerm = null,
                        searchId = searchIdManager.currentToken,
                        tagIds = response.tagIds,
                    )
                )
                response.offers
            }
    }

    private suspend fun TrackableOffer.toSearchResult(): OfferSearchSuggestion {
        val offer = parentOffer
        val reference = offer.brochureReference
        val defaultImage = offer.images.firstOrNull() ?: offer.defaultImage
        val regularPrice = offer.regularPrice?.formatReducedPrice()
        val reducedPrice = offer.reducedPrice.buildPriceLabel()
        val unitPrice = parentOffer.unitPrice()

        return OfferSearchSuggestion(
            brochureId = reference.brochureId,
            brochurePage = reference.pageNumber,
            offerId = reference.offerId,
            title = offer.name,
            image = defaultImage,
            organizationId = offer.publisherId,
            organizationName = offer.publisherName,
            regularPrice = regularPrice,
            reducedPrice = reducedPrice,
            unitPrice = unitPrice,
            adPlacement = AdPlacement.SearchResult,
            adFormat = AdFormat.OfferSuggestion,
            externalTracking = offer.externalTracking,
        )
    }

    /**
     * A missing price becomes an empty label, never null.
     */
    private suspend fun Price?.buildPriceLabel(): String {
        return this?.resolvePriceText() ?: ""
    }

    /**
     * Unreduced prices use text as given. Reduced prices without reducedValue also fall back to
     * text.
     */
    private suspend fun Price.resolvePriceText(): String? {
        return if (!isReduced) {
            text
        } else {
            reducedValue?.let {
                formatPrice(it, currencyCode)
            } ?: text
        }
    }

    /**
     * Only value is formatted, as RRP or previous price. Without a value the raw text is used, and
     * both null gives null.
     */
    private fun Price.formatReducedPrice(): CharSequence? {
        return value?.let { value ->
            priceFormatter.formatPrice(
                value = value,
                currency = currencyCode,
                format = if (isRrp) PriceFormatter.PriceFormat.RRP else PriceFormatter.PriceFormat.Previous
            )
        } ?: text
    }

    private suspend fun formatPrice(value: Double, currency: String): String {
        return String.format(
            LocaleProvider.instance.deviceLocale,
            resourceProvider.getString(StringRes.priceFormatPattern),
            priceFormatter.formatPrice(value, currency)
        )
    }

    companion object
}
