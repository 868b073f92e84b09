/*
 * Declares the portal HTTP endpoints as a Retrofit service, where every method is a GET whose
 * relative path resolves against the Retrofit base URL. Curly-brace segments are filled from @Path
 * arguments, and @Query arguments are appended after any fixed query string already written into
 * the path. The watcher, read-marking, generic-call and profile methods return RxJava Single or
 * Completable, which send nothing until subscribed. The suspend functions run the request when
 * called and throw on failure. Retrofit builds the implementation at runtime, so each annotation
 * string is the whole request contract.
 */
package com.taltatia.api.portal.data

import com.taltatia.api.portal.data.model.DbcNetworkModel
import com.taltatia.api.portal.data.model.InAppMessageGroupsNetworkModel
import com.taltatia.api.portal.data.model.LocalitiesSuggestionsResultsNetworkModel
import com.taltatia.api.portal.data.model.MallNetworkModel
import com.taltatia.api.portal.data.model.MallsAndStoresNetworkResponse
import com.taltatia.api.portal.data.model.ResultApiResponse
import com.taltatia.api.portal.data.model.StoreSuggestionsResultsNetworkModel
import com.taltatia.api.portal.data.model.WatcherNetworkModel
import com.taltatia.api.portal.data.model.WatchersApiResponse

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Internal visibility keeps this service usable only inside this module.
 */
internal interface PortalApiRetroService {

    /**
     * Registers a watcher; each Double coordinate is written into the path through its string
     * form, so 52.52 becomes the segment 52.52, and every path value is URL-encoded.
     */
    @GET("iphone/api/v1/alert/mobile/{installId}/{deviceToken}/register/{favoriteType}/{favoriteValue}/{lat}/{lng}?device=android&notification_provider=ANDROID_GCM")
    fun addWatcher(
        @Path("installId") installId: String,
        @Path("deviceToken") deviceToken: String,
        @Path("favoriteType") favoriteType: String,
        @Path("favoriteValue") favoriteValue: String,
        @Path("lat") lat: Double,
        @Path("lng") lng: Double
    ): Single<WatcherNetworkModel>

    @GET("api/trafficControl/v1.0?device=android")
    suspend fun getBrochureForCampaign(
        @Query("slotId") slotId: Long,
        @Query("lat") lat: Double,
        @Query("lng") lng: Double
    ): DbcNetworkModel


    /**
     * Gets watchers.
     *
     * @param installId installation identifier
     * @param deviceToken device token
     * @param lat latitude
     * @param lng longitude
     *
     * @return watchers network response model
     */
    @GET("iphone/api/v1/alert/mobile/{installId}/{deviceToken}/init?device=android&notification_provider=ANDROID_GCM")
    fun getWatchers(
        @Path("installId") installId: String,
        @Path("deviceToken") deviceToken: String,
        @Query("lat") lat: Double?,
        @Query("lng") lng: Double?
    ): Single<WatchersApiResponse>

    @GET
    fun call(@Url url: String): Completable

    /**
     * The brochureOpeningViewType argument fills the {viewTypeId} segment, so the Kotlin name and
     * the path name differ.
     */
    @GET("iphone/api/v1/alert/mobile/{installId}/stat/{brochureId}/{viewTypeId}")
    fun markBrochureAsRead(
        @Path("installId") installId: String,
        @Path("brochureId") brochureId: String,
        @Path("viewTypeId") brochureOpeningViewType: String
    ): Completable

    /**
     * Marks all of a watcher's items as read for this installation through a GET; completion
     * carries no data.
     */
    @GET("iphone/api/v1/alert/mobile/{installId}/readAll/{watcherId}")
    fun markWatcherAsRead(
        @Path("installId") installId: String,
        @Path("watcherId") watcherId: String
    ): Completable

    /**
     * Only these five values vary per call; the device strings are fixed in the path's query, and
     * osVersion is sent as an integer.
     */
    @GET("iphone/api/v1/getInAppMessages?deviceString=android&deviceType=android")
    suspend fun getInAppMessages(
        @Query("appVersion") appVersion: String,
        @Query("osVersion") osVersion: Int,
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("packageId") packageId: String,
    ): InAppMessageGroupsNetworkModel

    /**
     * Retrieves shopping locations.
     *
     * @param mergeLimit merge limit flag
     * @param lat The latitude of the user
     * @param lng The longitude of the user
     * @param limit number of elements to retrieve
     * @param provideOpeningHours whether opening hours are requested
     * @param optionals is a Map in which optional URL parameters can be added
     */
    @GET("api/shoppingLocation/mallsAndStores/v1.0?device=android")
    suspend fun getMallsAndStores(
        @Query("mergeLimit") mergeLimit: Boolean,
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Query("limit") limit: Int,
        @Query("provideOpeningHours") provideOpeningHours: Boolean,
        @QueryMap optionals: Map<String, String>
    ): MallsAndStoresNetworkResponse

    @GET("api/shoppingLocation/mallDetails/v1.0/{mallId}")
    suspend fun getMallDetails(
        @Path("mallId") mallId: Long,
        @Query("provideOpeningHours") provideOpeningHours: Boolean,
        @Query("lat") lat: Double,
        @Query("lng") lng: Double
    ): MallNetworkModel

    /**
     * Retrofit URL-encodes the query text, so callers need not escape spaces or accents.
     */
    @GET("iphone/api/v1/localization/suggest?device=android")
    suspend fun getLocationSuggestions(
        @Query("query") query: String
    ): LocalitiesSuggestionsResultsNetworkModel

    /**
     * maxDistance, lat and lng are sent as plain query values with no conversion here.
     */
    @GET("iphone/api/v1/storeSearch/suggest?device=android")
    suspend fun getStoreSuggestions(
        @Query("query") query: String,
        @Query("maxDistance") maxDistance: Double,
        @Query("lat") lat: Double,
        @Query("lng") lng: Double
    ): StoreSuggestionsResultsNetworkModel

    /**
     * The installation identifier is sent under the query name deviceId, and the Single emits the
     * server's ResultApiResponse.
     */
    @GET("api/user/disableUserProfile")
    fun disableUserProfile(
        @Query("deviceId") installId: String
    ): Single<ResultApiResponse>

}
