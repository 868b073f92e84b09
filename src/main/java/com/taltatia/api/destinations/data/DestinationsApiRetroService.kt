/*
 * Declares the Retrofit interface for the destinations endpoints, with each method mapping its
 * arguments onto the query, path, header or body of one HTTP request. Most calls return an RxJava
 * Single or Flowable, and two are suspend functions that Retrofit runs as coroutines.
 * DestinationsApi calls these methods and supplies fixed values such as the device name and offer
 * type.
 */
package com.taltatia.api.destinations.data

import com.taltatia.api.destinations.data.model.BrochureNetworkModel
import com.taltatia.api.destinations.data.model.OfferNetworkModel
import com.taltatia.api.destinations.data.model.OfferNetworkModelV2
import com.taltatia.api.destinations.data.model.categories.CategoriesApiResponseV2
import com.taltatia.api.destinations.data.model.envelope.ContentWrapperNetworkModel
import com.taltatia.api.destinations.data.model.search.BrochureSearchApiResponse
import com.taltatia.api.destinations.data.model.search.SuggestedPublisherApiResponse
import com.taltatia.api.destinations.data.model.shelf.ContentResponseModel
import com.taltatia.api.destinations.data.model.shelf.ShelfRequest
import com.taltatia.api.destinations.data.model.shelf.TopicShelfNetworkResponse
import com.taltatia.api.destinations.data.model.similarbrochures.SimilarBrochureResponseV2
import com.taltatia.api.model.hal.EmbeddedData
import com.taltatia.api.model.hal.Page
import io.reactivex.Flowable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

internal interface DestinationsApiRetroService {

    /**
     * The projection default applies only when a caller omits that argument, which DestinationsApi
     * does, so its requests carry projection=embedPublisher.
     */
    @GET("/v2/brochureViewer/metadata")
    fun getQuameBexMetadata(
        @Query("brochureId") id: Long,
        @Query("projection") publisher: String = "embedPublisher"
    ): Single<BrochureNetworkModel>

    /**
     * Each entry of optionals becomes one extra query parameter alongside the named ones.
     */
    @GET("/v2/shoppingPlanner/brochureSearch")
    fun getBrochuresSearchFromShoppingPlanner(
        @Query("query") query: String,
        @Query("lat") latitude: Double,
        @Query("lng") longitude: Double,
        @Query("maxDistance") maxDistance: Double,
        @QueryMap optionals: Map<String, String>
    ): Single<BrochureSearchApiResponse>

    /**
     * The seasonal and themed shelves: the brochures of a theme's query, in the groups of a
     * brochure search.
     */
    @GET("/v2/seasonalShelf")
    fun getSeasonalShelf(
        @Query("query") query: String,
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("maxDistance") maxDistance: Double,
        @Query("device") device: String
    ): Single<BrochureSearchApiResponse>

    @GET("/v2/brochures/search")
    fun getBrochuresSearchByQueryResult(
        @Query("query") query: String,
        @Query("lat") latitude: Double,
        @Query("lng") longitude: Double,
        @Query("maxDistance") maxDistance: Double,
        @QueryMap optionals: Map<String, String>
    ): Single<BrochureSearchApiResponse>

    /**
     * Returns a Flowable even though one response is expected; DestinationsApi turns it into a
     * Single with firstOrError.
     */
    @GET("/v2/sectorShelf")
    fun getCategoriesV2(
        @Query("device") device: String,
        @Query("deviceId") deviceId: String,
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("maxDistance") maxDistance: Double,
    ): Flowable<CategoriesApiResponseV2>

    /**
     * The path has no leading slash, so Retrofit resolves it relative to the base URL's path. The
     * slash-prefixed paths in this interface replace that path instead.
     */
    @GET("v1/offerShelf")
    fun getOfferSuggestions(
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("size") pageSize: Int?,
        @Query("page") page: Int?
    ): Single<Page<OfferNetworkModel>>

    @GET("/v2/offerShelf")
    fun getOfferSuggestionsV2(
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("size") pageSize: Int?,
        @Query("page") page: Int?
    ): Single<EmbeddedData<ContentWrapperNetworkModel<OfferNetworkModelV2>>>

    /**
     * q carries the search text, fq the field query, types the offer type and sort the order. A
     * null fq, size, page or sort is dropped from the URL.
     */
    @GET("/v2/offers/search")
    fun getOffersSearch(
        @Query("q") query: String,
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("fq") fieldQuery: String?,
        @Query("types") offerType: String,
        @Query("size") pageSize: Int?,
        @Query("page") page: Int?,
        @Query("sort") sorting: String?
    ): Single<EmbeddedData<ContentWrapperNetworkModel<OfferNetworkModelV2>>>

    /**
     * brochureId fills the {brochureId} path segment. offset and size default to null and are
     * omitted unless given.
     */
    @GET("/v1/brochures/{brochureId}/offers/personalised")
    fun getPersonalisedOffers(
        @Path("brochureId") brochureId: Long,
        @Query("offset") offset: Int? = null,
        @Query("size") size: Int? = null
    ): Single<Page<OfferNetworkModel>>

    /**
     * Retrieve the personalised offers for the given brochure
     *
     * @param brochureId brochure Id
     */
    @GET("/v2/brochureViewer/premiumPanel/offers")
    fun getPersonalisedOffersV2(
        @Query("brochureId") brochureId: Long
    ): Single<EmbeddedData<ContentWrapperNetworkModel<OfferNetworkModelV2>>>

    /**
     * Retrieve the similar brochures of the premium panel from the api
     *
     * @param lat latitude
     * @param lng longitude
     * @param brochureId brochure Id
     */
    @GET("/v2/brochureViewer/premiumPanel/brochures")
    fun getDaldaBexSimilarBrochures(
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("brochureId") brochureId: Long
    ): Flowable<SimilarBrochureResponseV2>

    /**
     * Takes the same parameters as getOffersSearch but sends them to the search suggestions
     * endpoint.
     */
    @GET("/v2/shoppingPlanner/searchSuggestions")
    fun getSearchSuggestions(
        @Query("q") query: String,
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("fq") fieldQuery: String?,
        @Query("types") offerType: String,
        @Query("size") pageSize: Int?,
        @Query("page") page: Int?,
        @Query("sort") sorting: String?
    ): Single<EmbeddedData<ContentWrapperNetworkModel<OfferNetworkModelV2>>>

    /**
     * POSTs the ShelfRequest as the body, serialized by the configured converter, while size and
     * page still travel as query parameters.
     */
    @POST("/v3/shelf")
    fun getShelfContentV3(
        @Header("Cache-Control") cacheControl: String?,
        @Body bodyRequest: ShelfRequest,
        @Query("size") size: Int,
        @Query("page") page: Int
    ): Single<EmbeddedData<ContentResponseModel>>

    @GET("/v2/shoppingPlanner/offerSearch")
    fun getShoppingPlannerOfferSearchResults(
        @Query("q") query: String,
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("fq") fieldQuery: String?,
        @Query("types") offerType: String,
        @Query("size") pageSize: Int?,
        @Query("page") page: Int?,
        @Query("sort") sorting: String?
    ): Single<EmbeddedData<ContentWrapperNetworkModel<OfferNetworkModelV2>>>

    /**
     * Unlike the other brochure endpoints here, it takes a device parameter, which DestinationsApi
     * sets to android.
     */
    @GET("/v2/lastPage")
    fun getSimilarBrochuresV2(
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("brochureId") brochureId: Long,
        @Query("device") device: String
    ): Flowable<SimilarBrochureResponseV2>

    /**
     * Suspend methods return the parsed body directly and throw on a failed call instead of
     * emitting an error.
     */
    @GET("/v1/suggestedPublishers")
    suspend fun getSyteLor(
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("device") device: String
    ): SuggestedPublisherApiResponse

    @GET("/v1/topicShelf")
    suspend fun getTopicShelf(
        @Query("topicId") topicId: String,
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("maxDistance") maxDistance: Double
    ): TopicShelfNetworkResponse
}
