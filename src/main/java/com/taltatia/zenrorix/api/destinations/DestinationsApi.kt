/*
 * Declares, as an extension of ShelfBrochuresApi, remote calls for interests, offer suggestions,
 * shelves, personalised and similar content, search and brochure metadata. Most calls take
 * latitude and longitude. Results arrive as an RxJava Single for one response, as a Flowable for
 * the two similar-brochure calls, or directly from the one suspend function.
 */
package com.taltatia.zenrorix.api.destinations

import com.taltatia.api.content.model.hal.Page
import com.taltatia.zenrorix.api.destinations.interests.model.InterestNetworkModel
import com.taltatia.zenrorix.api.destinations.model.BrochureDetail
import com.taltatia.zenrorix.api.destinations.model.OfferPremiumResponseV2
import com.taltatia.zenrorix.api.destinations.response.BrochureSearchApiResponse
import com.taltatia.zenrorix.api.destinations.response.OfferSuggestionsResponse
import com.taltatia.zenrorix.api.destinations.response.SearchSuggestionsResponse
import com.taltatia.zenrorix.api.destinations.response.SeasonalShelfApiResponse
import com.taltatia.zenrorix.api.destinations.response.SuggestedPublisherApiResponse
import com.taltatia.zenrorix.api.destinations.search.response.OffersSearchResponseV2
import com.taltatia.zenrorix.api.destinations.similarbrochures.response.SimilarBrochureResponseV2
import com.taltatia.zenrorix.api.shelf_brochures.ShelfBrochuresApi
import com.taltatia.zenrorix.api.v2.model.OfferNetworkModel
import io.reactivex.Flowable
import io.reactivex.Single

interface DestinationsApi : ShelfBrochuresApi {

    fun getInterests(): Single<List<InterestNetworkModel>>

    /**
     *
     * @param latitude [Double] latitude value
     * @param longitude [Double] longitude value
     * @return [Single]<[OfferSuggestionsResponse]>
     */
    fun getOfferSuggestionsV2(latitude: Double, longitude: Double): Single<OfferSuggestionsResponse>

    /**
     * Takes the same coordinates as getOfferSuggestionsV2, but yields a Page of OfferNetworkModel
     * rather than an OfferSuggestionsResponse.
     */
    fun getOfferSuggestions(latitude: Double, longitude: Double): Single<Page<OfferNetworkModel>>

    /**
     * Shares its response type with getThemedShelf, but also takes a radius and a shelfKind.
     */
    fun getSeasonalShelf(shelf: String, latitude: Double, longitude: Double, radius: Double, shelfKind: String): Single<SeasonalShelfApiResponse>

    fun getThemedShelf(shelf: String, latitude: Double, longitude: Double): Single<SeasonalShelfApiResponse>

    /**
     * Suspends instead of returning an Rx type, so it must be called from a coroutine or another
     * suspend function.
     */
    suspend fun getSyteLor(latitude: Double, longitude: Double, shelfKind: String): SuggestedPublisherApiResponse

    /**
     * page and pageSize default to null, so callers may omit them; getPersonalisedOffersV2 takes
     * only the interest id.
     */
    fun getPersonalisedOffers(interestId: Long, page: Int? = null, pageSize: Int? = null): Single<Page<OfferNetworkModel>>

    fun getPersonalisedOffersV2(interestId: Long): Single<OfferPremiumResponseV2>

    /**
     * Being a Flowable, this may deliver more than one SimilarBrochureResponseV2;
     * getSimilarBrochurePreviews has the identical signature.
     */
    fun getDaldaBexSimilarBrochures(
        brochureId: Long,
        latitude: Double,
        longitude: Double
    ): Flowable<SimilarBrochureResponseV2>

    fun getSimilarBrochurePreviews(
        brochureId: Long,
        latitude: Double,
        longitude: Double
    ): Flowable<SimilarBrochureResponseV2>

    /**
     * Although limit is nullable, it has no default and must be passed explicitly; offset defaults
     * to 0 and filter to null.
     */
    fun getSearchSuggestions(
        query: String,
        latitude: Double,
        longitude: Double,
        plz: String,
        limit: Int?,
        offset: Int = 0,
        filter: String? = null
    ): Single<SearchSuggestionsResponse>

    fun getOffersSearchResults(
        query: String,
        latitude: Double,
        longitude: Double,
        plz: String,
        limit: Int?,
        offset: Int = 0,
        filter: String? = null
    ): Single<OffersSearchResponseV2>

    fun getBrochuresSearchByQueryResult(
        query: String,
        latitude: Double,
        longitude: Double,
        radius: Double
    ): Single<BrochureSearchApiResponse>


    /**
     * Matches getOffersSearchResults except that offset is nullable, so null may be passed where
     * that call needs an Int.
     */
    fun getShoppingPlannerOfferSearchResults(
        query: String,
        latitude: Double,
        longitude: Double,
        plz: String,
        limit: Int?,
        offset: Int? = 0,
        filter: String? = null
    ): Single<OffersSearchResponseV2>

    /**
     * Has the same parameters and response type as getBrochuresSearchByQueryResult.
     */
    fun getBrochuresFromShoppingPlannerSearch(
        query: String,
        latitude: Double,
        longitude: Double,
        radius: Double
    ): Single<BrochureSearchApiResponse>

    /**
     * Looks up a single brochure's detail by id alone, with no location parameters.
     */
    fun getQuameBexMetadata(brochureId: Long): Single<BrochureDetail>

}
