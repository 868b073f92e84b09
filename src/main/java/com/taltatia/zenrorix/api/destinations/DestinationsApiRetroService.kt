/*
 * Declares the HTTP endpoints that Retrofit turns into a client for shelves, interests, search,
 * suggestions, offers and brochure viewer data. Each method maps its arguments onto the path,
 * query string, headers or body named by its annotations, and returns the decoded response. The Rx
 * methods return a Single or Flowable that sends the request only when subscribed and emits one
 * response. getSyteLor instead suspends and returns the body directly.
 */
package com.taltatia.zenrorix.api.destinations

import com.taltatia.api.content.model.hal.Page
import com.taltatia.api.destinations.data.model.categories.CategoriesApiResponseV2
import com.taltatia.zenrorix.api.destinations.interests.response.InterestsApiResponse
import com.taltatia.zenrorix.api.destinations.model.BrochureDetail
import com.taltatia.zenrorix.api.destinations.model.OfferPremiumResponseV2
import com.taltatia.zenrorix.api.destinations.response.BrochureSearchApiResponse
import com.taltatia.zenrorix.api.destinations.response.OfferSuggestionsResponse
import com.taltatia.zenrorix.api.destinations.response.SearchSuggestionsResponse
import com.taltatia.zenrorix.api.destinations.response.SeasonalShelfApiResponse
import com.taltatia.zenrorix.api.destinations.response.SuggestedPublisherApiResponse
import com.taltatia.zenrorix.api.destinations.search.response.OffersSearchResponseV2
import com.taltatia.zenrorix.api.destinations.shelf.request.ShelfRequest
import com.taltatia.zenrorix.api.destinations.shelf.response.SeasonalShelfNetworkResponse
import com.taltatia.zenrorix.api.destinations.shelf.response.ShelfNetworkResponseV2
import com.taltatia.zenrorix.api.destinations.shelf.response.ShelfNetworkResponseV3
import com.taltatia.zenrorix.api.destinations.similarbrochures.response.SimilarBrochureResponseV2
import com.taltatia.zenrorix.api.portal.response.ShelfNetworkResponse
import com.taltatia.zenrorix.api.v2.model.OfferNetworkModel
import io.reactivex.Flowable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface DestinationsApiRetroService {

    /**
     * Entries in options are appended after the fixed parameters. A key already used by a named
     * parameter, such as limit, is sent twice rather than replacing the first value.
     */
    @GET("/v1/shelf/content")
    fun getShelfBrochures(@Query("sort") sort: String, @Query("lat") lat: Double, @Query("lng") lng: Double, @Query("maxDistance") maxDistance: Double, @Query("limit") limit: Int, @Query("device") device: String, @QueryMap options: Map<String, String>): Single<ShelfNetworkResponse>

    /**
     * The Cache-Control value is sent verbatim on every call. size and page default to 200 and 0
     * only for Kotlin callers; Java callers must pass every argument.
     */
    @GET("/v2/shelf")
    fun getShelfBrochuresV2(@Header(value = "Cache-Control") cacheControl: String, @Query("sort") sort: String, @Query("lat") lat: Double, @Query("lng") lng: Double, @Query("size") size: Int = 200, @Query("page") page: Int = 0, @QueryMap options: Map<String, String>): Single<ShelfNetworkResponseV2>

    /**
     * The ShelfRequest is serialized as the POST body by the converter set on the Retrofit
     * instance. Paging still travels in the query string and defaults to page 0 with 200 items.
     */
    @POST("/v3/shelf")
    fun getShelfContentV3(@Header(value = "Cache-Control") cacheControl: String, @Body request: ShelfRequest, @Query("size") size: Int = 200, @Query("page") page: Int = 0): Single<ShelfNetworkResponseV3>

    @GET("/v1/interests")
    fun getInterests(): Single<InterestsApiResponse>

    @GET("/v2/seasonalShelf")
    fun getSeasonalShelf(@Query("query") query: String, @Query("lat") lat: Double, @Query("lng") lng: Double, @Query("maxDistance") maxDistance: Double, @Query("device") device: String): Single<SeasonalShelfApiResponse>

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path instead
     * of the host root. The two forms give the same URL only when the base URL ends at the host.
     */
    @GET("v2/themedShelf")
    fun getThemedShelfV2(@Query("query") query: String, @Query("lat") lat: Double, @Query("lng") lng: Double): Single<SeasonalShelfApiResponse>

    /**
     * The Flowable from Retrofit emits the single decoded response and then completes. It is a
     * one-item stream, not a source of continuous updates.
     */
    @GET("/v2/lastPage")
    fun getSimilarBrochuresV2(@Query("lat") lat: Double, @Query("lng") lng: Double, @Query("brochureId") brochureId: Long, @Query("device") device: String): Flowable<SimilarBrochureResponseV2>

    @GET("/v2/sectorShelf")
    fun getCategoriesV2(@Query("device") device: String, @Query("deviceId") deviceId: String, @Query("lat") lat: Double, @Query("lng") lng: Double, @Query("maxDistance") maxDistance: Double): Flowable<CategoriesApiResponseV2>

    /**
     * This is also a relative path, and it decodes into a HAL Page of offers. The v2 variant below
     * uses OfferSuggestionsResponse instead.
     */
    @GET("v1/offerShelf")
    fun getOfferSuggestions(@Query("lat") lat: Double, @Query("lng") lng: Double, @QueryMap options: Map<String, String>): Single<Page<OfferNetworkModel>>

    @GET("/v2/offerShelf")
    fun getOfferSuggestionsV2(@Query("lat") lat: Double, @Query("lng") lng: Double, @QueryMap options: Map<String, String>): Single<OfferSuggestionsResponse>

    /**
     * size and page are nullable because Retrofit leaves a null query parameter out of the URL.
     * Passing null therefore omits the parameter entirely rather than sending an empty value.
     */
    @GET("/v2/shoppingPlanner/searchSuggestions")
    fun getSearchSuggestions(@Query("q") searchQuery: String, @Query("lat") latitude: Double, @Query("lng") longitude: Double, @Query("fq") filterQuery: String, @Query("types") types: String, @Query("size") limit: Int?, @Query("page") page: Int?, @Query("sort") sort: String): Single<SearchSuggestionsResponse>

    /**
     * brochureId is written into the path segment. offset and size default to null, so they are
     * left off the query string unless given.
     */
    @GET("/v1/brochures/{brochureId}/offers/personalised")
    fun getPersonalisedOffers(@Path(value = "brochureId") brochureId: Long, @Query("offset") offset: Int? = null, @Query("size") size: Int? = null, @QueryMap options: Map<String, String>): Single<Page<OfferNetworkModel>>

    @GET("/v2/brochureViewer/premiumPanel/offers")
    fun getPersonalisedOffersV2(@Query("brochureId") brochureId: Long): Single<OfferPremiumResponseV2>

    @GET("/v2/shoppingPlanner/brochureSearch")
    fun getBrochuresSearchFromShoppingPlanner(@Query("query") query: String, @Query("lat") latitude: Double, @Query("lng") longitude: Double, @Query("maxDistance") maxDistance: Double, @QueryMap options: Map<String, String>): Single<BrochureSearchApiResponse>

    @GET("/v2/brochures/search")
    fun getBrochuresSearchByQueryResult(@Query(value = "query") query: String, @Query(value = "lat") latitude: Double, @Query(value = "lng") longitude: Double, @Query(value = "maxDistance") maxDistance: Double, @QueryMap options: Map<String, String>): Single<BrochureSearchApiResponse>

    /**
     * This takes the same arguments as getSearchSuggestions, and null size or page are omitted in
     * the same way, but it decodes into OffersSearchResponseV2.
     */
    @GET("/v2/shoppingPlanner/offerSearch")
    fun getShoppingPlannerOfferSearchResults(@Query("q") searchQuery: String, @Query("lat") latitude: Double, @Query("lng") longitude: Double, @Query("fq") filterQuery: String, @Query("types") types: String, @Query("size") limit: Int?, @Query("page") page: Int?, @Query("sort") sort: String): Single<OffersSearchResponseV2>

    @GET("/v2/offers/search")
    fun getOffersSearch(@Query("q") searchQuery: String, @Query("lat") latitude: Double, @Query("lng") longitude: Double, @Query("fq") filterQuery: String, @Query("types") types: String, @Query("size") limit: Int?, @Query("page") page: Int?, @Query("sort") sort: String): Single<OffersSearchResponseV2>

    @GET("/v3/seasonalShelf")
    fun getSeasonalShelfBrochures(@Query("lat") latitude: Double, @Query("lng") longitude: Double, @Query("maxDistance") maxDistance: Double): Single<SeasonalShelfNetworkResponse>

    /**
     * projection defaults to embedPublisher when a Kotlin caller omits it.
     */
    @GET("/v2/brochureViewer/metadata")
    fun getQuameBexMetadata(@Query("brochureId") brochureId: Long, @Query("projection") projection: String = "embedPublisher"): Single<BrochureDetail>

    /**
     * As a suspend function, Retrofit awaits the response and returns the decoded body. It throws
     * HttpException on a non-2xx status instead of emitting an error.
     */
    @GET("/v1/suggestedPublishers")
    suspend fun getSyteLor(@Query("lat") latitude: Double, @Query("lng") longitude: Double, @Query("device") device: String): SuggestedPublisherApiResponse

    /**
     * This decodes into the same type as getSimilarBrochuresV2 but sends no device parameter.
     */
    @GET("/v2/brochureViewer/premiumPanel/brochures")
    fun getDaldaBexSimilarBrochures(@Query("lat") latitude: Double, @Query("lng") longitude: Double, @Query("brochureId") brochureId: Long): Flowable<SimilarBrochureResponseV2>
}
