/*
 * Declares the Retrofit endpoints for stores, publishers and brochures on the content service.
 * Each suspend method turns its arguments into path segments or query values. The JSON body is
 * parsed into the declared DTO by the converter that the building Retrofit instance installs.
 * Fixed options such as projection=embedPublisher are written into the paths, so callers pass only
 * the values that vary.
 */
package brochure

import app.brochure2.BrochurePageDto
import app.brochure2.SuggestResponse
import app.search.dto.PagedResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface BrochureApi {
    @GET("v3/stores/{storeId}?projection=embedPublisher")
    suspend fun getStore(@Path("storeId") storeId: String): app.brochure2.ListingSource

    /**
     * Coordinates arrive as preformatted strings. Retrofit leaves a null publisherIds out of the
     * query, and limit is sent under the name size.
     */
    @GET("v3/stores/search/byLocation?projection=embedPublisher&hasContent=false&includeManufacturerContent=false")
    suspend fun searchStoresByLocation(
        @Query("lat") lat: String,
        @Query("lng") lng: String,
        @Query("maxLat") maxLat: String,
        @Query("maxLng") maxLng: String,
        @Query("minLat") minLat: String,
        @Query("minLng") minLng: String,
        @Query("publisherIds") publisherIds: String?,
        @Query("size") limit: Int
    ): PagedResponse<app.brochure2.ListingSource>

    @GET("v3/publishers/search/suggest")
    suspend fun suggestPublishers(
        @Query("name") name: String,
        @Query("lat") latitude: Double,
        @Query("lng") longitude: Double
    ): SuggestResponse

    @GET("v3/brochures/{brochureId}/stores?projection=embedPublisher")
    suspend fun getStoresForBrochure(
        @Path("brochureId") brochureId: String,
        @Query("lat") lat: String,
        @Query("lng") lng: String
    ): PagedResponse<app.brochure2.ListingSource>

    /**
     * The page number is placed in the path beside the brochure id, while the pair search below
     * takes pages as query text.
     */
    @GET("v2/brochures/{id}/pages/{page}")
    suspend fun getBrochurePage(
        @Path("id") id: String,
        @Path("page") page: Int
    ): BrochurePageDto

    /**
     * The leading slash makes Retrofit resolve this path from the host root, not under the base
     * URL's path. All ids travel in one comma-joined value.
     */
    @GET("/v3/brochures/search/byIds?projection=embedPublisher")
    suspend fun getBrochuresByIds(
        @Query("lat") lat: String,
        @Query("lng") lng: String,
        @Query("device") device: String,
        @Query("ids") brochureIds: String
    ): PagedResponse<app.brochure2.BrochureDto>

    /**
     * All brochure and page pairs go in a single query value, so one request returns previews for
     * many pages.
     */
    @GET("v2/brochurePages/search/byBrochureIdPagePairs")
    suspend fun getBrochurePagesByPairs(
        @Query("brochureIdPagePairs") brochureIdPagePairs: String
    ): List<app.brochure2.BrochurePagePreviewDto>

    @GET("v2/brochures/{id}/pages")
    suspend fun getBrochurePages(
        @Path("id") id: String
    ): List<app.brochure2.BrochurePageDto>
}
