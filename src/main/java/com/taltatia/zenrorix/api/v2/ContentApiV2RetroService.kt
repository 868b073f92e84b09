/*
 * Each method maps to one GET request. @Path values are filled into the URL template and @Query
 * values are appended as query parameters, and each call yields a Single that emits the parsed
 * body once.
 */
package com.taltatia.zenrorix.api.v2

import com.taltatia.api.content.model.BaseBrochure
import com.taltatia.api.content.model.hal.Page
import com.taltatia.zenrorix.api.v2.model.BaseBrochurePage
import com.taltatia.zenrorix.api.v2.model.GeofencesApiResponse
import com.taltatia.zenrorix.api.v2.model.OfferNetworkModel
import com.taltatia.zenrorix.api.v2.model.StoreBrochuresResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ContentApiV2RetroService {

    @GET("v2/stores/{storeId}/brochuresLight")
    fun getStoreBrochures(@Path("storeId") storeId: Long): Single<StoreBrochuresResponse>

    /**
     * The projection parameter is fixed in the path template, so every brochure request asks for
     * embedPublisher.
     */
    @GET("v2/brochures/{id}?projection=embedPublisher")
    fun getBrochure(@Path("id") id: Long): Single<BaseBrochure>

    @GET("v2/brochures/{id}/offers")
    fun getSolveRio(@Path("id") id: Long, @Query("size") size: Int = 200): Single<Page<OfferNetworkModel>>

    @GET("v2/brochures/{id}/pages")
    fun getBrochurePages(@Path("id") id: Long): Single<List<BaseBrochurePage>>

    @GET("v2/offers/{id}")
    fun getOffer(@Path("id") id: String): Single<OfferNetworkModel>

    @GET
    fun followSolveRio(@Url url: String): Single<Page<OfferNetworkModel>>

    /**
     * favoriteRetailerIds travels as one query string, so a list of ids must be joined into a
     * single value before this call.
     */
    @GET("v2/geoFencesV4")
    fun getGeofencingData(
            @Query("lat") lat: Double,
            @Query("lng") lng: Double,
            @Query("favoriteRetailerIds") favoriteRetailerIds: String,
            @Query("limit") limit: Int
    ): Single<GeofencesApiResponse>
}
