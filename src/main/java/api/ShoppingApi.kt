/*
 * Declares the backend HTTP endpoints as a Retrofit interface: each suspend function's annotation
 * gives the method and path, and its parameters fill path segments, query parameters or the
 * request body. Retrofit generates the implementation, so a call sends the request and suspends
 * until the response is converted into the declared return type. A non-2xx status is thrown as
 * HttpException and a network failure as IOException. Null query arguments are left out of the
 * URL, and query strings written into a path are sent on every call, with the parameter values
 * appended after them.
 */
package api

import ads.content.ContentWrapperWithExternalTrackingDto
import app.brochure.search2.BrochureSearchResult
import app.brochure.search2.SuggestedProducts
import app.brochure.search2.SyteLor
import app.brochure4.AppUpdateDto
import app.brochure4.BrochureDetailDto
import app.brochure4.EmbeddedDto
import app.brochure4.OfferDto
import app.brochure4.OfferDtoV2
import app.brochure4.OfferDtoV3
import app.brochures2.DaldaBexBrochuresResponseDto
import app.brochures2.SimilarBrochureResponseWithExternalTrackingDto
import app.catalog.dto.UnifiedContentResponseDto
import app.catalog.dto.UnifiedSearchBodyDto
import app.vallevan.ContentResponseDto
import app.vallevan.ShelfRequestDto
import app.vallevan.TopicShelfDto
import app.infocenter.dto.InformationCenterRequestDto
import app.infocenter.dto.InformationCenterResponse
import app.pricing.mapper.AddFavoriteRequestDto
import app.pricing.mapper.FavoriteResponse
import app.pricing.mapper.FavoriteResponseDto
import app.search.dto.SearchResponse
import sectorshelf.SectorShelf
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ShoppingApi {

        /**
         * Retrofit URL-encodes the id before inserting it, so an id containing a slash does not
         * add a path segment.
         */
        @GET("/v4/offers/{id}")
        suspend fun getOffer(
            @Path("id") id: String
        ): ContentWrapperWithExternalTrackingDto<OfferDto>

        @GET("/v4/offerShelf")
        suspend fun getOfferShelf(
            @Query("lat") lat: Double,
            @Query("lng") lng: Double
        ): SearchResponse<ContentWrapperWithExternalTrackingDto<OfferDto>>

        /**
         * The projection query is fixed in the path, and Retrofit keeps it while substituting the
         * store id.
         */
        @GET("/v5/stores/{id}/brochures?projection=embedPublisher")
        suspend fun getStoreBrochures(
            @Path("id") id: String
        ): EmbeddedDto

        /**
         * The Kotlin defaults apply only when a caller omits the arguments: without them the
         * request asks for page 0 with size 200, so a brochure with more offers needs further
         * calls with page 1, 2 and so on.
         */
        @GET("/v4/brochures/{id}/offers")
        suspend fun getSolveRio(
            @Path("id") id: String,
            @Query("size") limit: Int = 200,
            @Query("page") page: Int = 0
        ): SearchResponse<ContentWrapperWithExternalTrackingDto<OfferDto>>

        /**
         * All ids travel in one ids parameter, so joining several ids into that string is left to
         * the caller.
         */
        @GET("/v5/brochures/byIds?projection=embedPublisher")
        suspend fun getBrochuresByIds(
            @Query("ids") ids: String
        ): EmbeddedDto

        @GET("/v1/suggestedProducts")
        suspend fun getSuggestedProducts(
            @Query("lat") lat: Double,
            @Query("lng") lng: Double,
            @Query("inboundInstallInterests") inboundInstallInterests: String
        ): SuggestedProducts

        @GET("/v3/suggestedPublishers")
        suspend fun getSyteLor(
            @Query("lat") lat: Double,
            @Query("lng") lng: Double,
            @Query("device") device: String,
            @Query("inboundInstallInterests") inboundInstallInterests: String
        ): SyteLor

        /**
         * brochureId and placement are required; projection is sent as embedPublisher unless the
         * caller passes another value.
         */
        @GET("/v5/brochureViewer/metadata")
        suspend fun getQuameBexMetadata(
            @Query("brochureId") id: String,
            @Query("placement") placement: String,
            @Query("projection") projection: String = "embedPublisher"
        ): ContentWrapperWithExternalTrackingDto<BrochureDetailDto>

        /**
         * includeOthers is sent as the text true or false, because Retrofit converts a Boolean
         * query value with toString.
         */
        @GET("/v5/brochures/search")
        suspend fun searchBrochures(
            @Query("query") query: String,
            @Query("lat") latitude: Double,
            @Query("lng") longitude: Double,
            @Query("maxDistance") maxDistance: Double,
            @Query("includeOthers") includeOthers: Boolean
        ): BrochureSearchResult

        /**
         * Takes the same query, location and distance as searchBrochures but has no includeOthers
         * parameter.
         */
        @GET("/v5/shoppingPlanner/brochureSearch")
        suspend fun searchShoppingPlannerBrochures(
            @Query("query") query: String,
            @Query("lat") latitude: Double,
            @Query("lng") longitude: Double,
            @Query("maxDistance") maxDistance: Double
        ): BrochureSearchResult

        /**
         * Every call carries the X-Internal-Keep-Internal-Ids header and the fixed limit
         * parameters in the path; the two offer limits and the location are appended after them,
         * so only those vary between calls.
         */
        @Headers("X-Internal-Keep-Internal-Ids: Yes")
        @GET(
            "/v6/favoriteItems/{id}" +
                "?limit.search.brochure=0" +
                "&limit.sector.brochure=0" +
                "&limit.publisher.brochure=0" +
                "&limit.*.*=0" +
                "&limit.search.*=0" +
                "&limit.publisher.*=0" +
                "&limit.publisher.offer=" +
                "&limit.sector.*=0"
        )
        suspend fun getFavoriteItems(
            @Path("id") id: String,
            @Query("limit.search.offer") limitSearchOffer: Int,
            @Query("limitPerGroup.publisher.offer.brochure") limitPublisherOffer: Int,
            @Query("lat") lat: Double,
            @Query("lng") lng: Double
        ): SearchResponse<FavoriteResponseDto>

        /**
         * The body is the AddFavoriteRequestDto as converted by the converter set on the Retrofit
         * instance, sent with the same header.
         */
        @Headers("X-Internal-Keep-Internal-Ids: Yes")
        @POST("/v2/favorites")
        suspend fun addFavorite(
            @Body bodyRequest: AddFavoriteRequestDto
        ): FavoriteResponse

        /**
         * Declares no return type, so the response body is discarded; success shows only as
         * returning without an exception.
         */
        @Headers("X-Internal-Keep-Internal-Ids: Yes")
        @DELETE("/v2/favorites/{id}")
        suspend fun deleteFavorite(
            @Path("id") id: String
        )

        /**
         * Like getFavoriteItems but for the shelf: the header and fixed limits are constant, and
         * only the search brochure limit, location and maxDistance vary.
         */
        @Headers("X-Internal-Keep-Internal-Ids: Yes")
        @GET(
            "/v6/favoriteShelf" +
                "?limit.sector.brochure=" +
                "&limit.publisher.brochure=" +
                "&limit.*.*=0" +
                "&limit.search.*=0" +
                "&limit.publisher.*=0" +
                "&limit.sector.*=0"
        )
        suspend fun getFavoriteShelf(
            @Query("limit.search.brochure") limitSearchBrochure: Int,
            @Query("lat") lat: Double,
            @Query("lng") lng: Double,
            @Query("maxDistance") maxDistance: Double
        ): SearchResponse<FavoriteResponseDto>

        @GET("/v5/sectorShelf?device=android")
        suspend fun getSectorShelf(
            @Query("deviceId") deviceId: String,
            @Query("lat") lat: Double,
            @Query("lng") lng: Double,
            @Query("maxDistance") maxDistance: Double
        ): SectorShelf

    @GET("/v5/topicShelf")
    suspend fun getTopicShelf(
        @Query("topicId") topicId: String,
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("maxDistance") maxDistance: Double
    ): TopicShelfDto

        /**
         * The shelf description goes in the body while paging goes in query parameters, so one
         * request combines both.
         */
        @POST("/v5/shelf")
        suspend fun getShelf(
            @Body bodyRequest: ShelfRequestDto,
            @Query("size") size: Int,
            @Query("page") page: Int
        ): SearchResponse<ContentResponseDto>

        @GET("/v5/brochureViewer/premiumPanel/brochures")
        suspend fun getDaldaBexBrochures(
            @Query("lat") lat: Double,
            @Query("lng") lng: Double,
            @Query("brochureId") brochureId: String
        ): DaldaBexBrochuresResponseDto

        /**
         * size has no default here, so every caller chooses how many premium-panel offers to
         * request.
         */
        @GET("/v4/brochureViewer/premiumPanel/offers")
        suspend fun getDaldaBexOffers(
            @Query("brochureId") brochureId: String,
            @Query("size") size: Int
        ): SearchResponse<ContentWrapperWithExternalTrackingDto<OfferDtoV2>>

        /**
         * Returns the same response type as getRelatedBrochures, which additionally sends a
         * placement.
         */
        @GET("/v5/lastPage")
        suspend fun getLastPage(
            @Query("lat") lat: Double,
            @Query("lng") lng: Double,
            @Query("brochureId") brochureId: String,
            @Query("device") device: String
        ): SimilarBrochureResponseWithExternalTrackingDto

        @GET("/v5/brochures/related")
        suspend fun getRelatedBrochures(
            @Query("lat") lat: Double,
            @Query("lng") lng: Double,
            @Query("brochureId") brochureId: String,
            @Query("device") device: String,
            @Query("placement") placement: String
        ): SimilarBrochureResponseWithExternalTrackingDto

        /**
         * The path has no leading slash, so Retrofit resolves it relative to the base URL's path,
         * whereas the slash-prefixed paths resolve from the host root.
         */
        @POST("v6/contents/search")
        suspend fun searchUnified(
            @Body unifiedSearchBody: UnifiedSearchBodyDto
        ): UnifiedContentResponseDto

        /**
         * fq, types, size, page and sort are nullable and omitted when null; for example, page
         * null and size 20 sends only size=20 besides q, lat and lng.
         */
        @GET("/v5/offers/search")
        suspend fun searchOffers(
            @Query("q") query: String,
            @Query("lat") lat: Double,
            @Query("lng") lng: Double,
            @Query("fq") fieldQuery: String?,
            @Query("types") offerType: String?,
            @Query("size") pageSize: Int?,
            @Query("page") page: Int?,
            @Query("sort") sorting: String?
        ): SearchResponse<ContentWrapperWithExternalTrackingDto<OfferDtoV2>>

        /**
         * Same parameters and response type as searchOffers; only the path differs.
         */
        @GET("/v5/shoppingPlanner/offerSearch")
        suspend fun searchShoppingPlannerOffers(
            @Query("q") query: String,
            @Query("lat") lat: Double,
            @Query("lng") lng: Double,
            @Query("fq") fieldQuery: String?,
            @Query("types") offerType: String?,
            @Query("size") pageSize: Int?,
            @Query("page") page: Int?,
            @Query("sort") sorting: String?
        ): SearchResponse<ContentWrapperWithExternalTrackingDto<OfferDtoV2>>

        @GET("/v1/app-update")
        suspend fun getAppUpdate(
            @Query("appStartCount") appStartCount: Int
        ): AppUpdateDto

        /**
         * offset and size are nullable, so passing null for either leaves it out of the query.
         */
        @GET("/v6/brochures/{brochureId}/offers/personalised")
        suspend fun getPersonalisedOffers(
            @Path(value = "brochureId") brochureId: String,
            @Query(value = "offset") offset: Int?,
            @Query(value = "size") size: Int?
        ): SearchResponse<ContentWrapperWithExternalTrackingDto<OfferDtoV3>>

        /**
         * The response becomes a ResultPage through the map extension, which drops items missing
         * any of its seven required fields.
         */
        @POST("/v1/informationCenterDetails")
        suspend fun getInformationCenterDetails(
            @Body body: InformationCenterRequestDto
        ): InformationCenterResponse

}
