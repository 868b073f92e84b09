/*
 * Declares the content API endpoints as Retrofit suspend functions. Retrofit turns each annotation
 * into a GET request against the base URL set in ContentApi and decodes the response body into the
 * declared return type.
 */
package com.taltatia.api.content.data

import com.taltatia.api.content.data.model.BrochureNetworkModel
import com.taltatia.api.content.data.model.BrochurePageNetworkModel
import com.taltatia.api.content.data.model.BrochurePagePreviewNetworkModel
import com.taltatia.api.content.data.model.OfferNetworkModel
import com.taltatia.api.content.data.model.PublisherNetworkModel
import com.taltatia.api.content.data.model.StoreNetworkModel
import com.taltatia.api.model.hal.Page

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ContentApiRemoteService {

    /**
     * The fixed projection=embedPublisher query is sent along with the path, because Retrofit
     * keeps query text written in the relative URL.
     */
    @GET("v2/stores/{id}/brochures?projection=embedPublisher")
    suspend fun getBrochuresForStore(@Path("id") storeId: Long): Page<BrochureNetworkModel>

    @GET("v2/stores/{storeId}?projection=embedPublisher")
    suspend fun getStore(@Path("storeId") storeId: Long): StoreNetworkModel

    /**
     * Expects pairs already encoded as brochureId:page and comma-joined, the way
     * ContentApi.getBrochurePagePreviews builds them.
     */
    @GET("v2/brochurePages/search/byBrochureIdPagePairs")
    suspend fun getBrochurePagePreviews(@Query(value = "brochureIdPagePairs") brochureIdPagePairs: String): List<BrochurePagePreviewNetworkModel>

    @GET("v2/brochures/{id}?projection=embedPublisher")
    suspend fun getBrochure(@Path("id") id: Long): BrochureNetworkModel

    /**
     * The ids value is appended after the fixed projection parameter, giving a request for
     * v2/brochures/byIds with both projection and ids set.
     */
    @GET("v2/brochures/byIds?projection=embedPublisher")
    suspend fun getBrochures(@Query(value = "ids") ids: String): Page<BrochureNetworkModel>

    @GET("v2/offers/{id}")
    suspend fun getOffer(@Path("id") id: String): OfferNetworkModel

    @GET("v2/publishers/{publisherId}")
    suspend fun getPublisher(@Path("publisherId") publisherId: Long): PublisherNetworkModel

    @GET("v2/publishers/byIds")
    suspend fun getPublishers(@Query(value = "ids") publisherIds: String): Page<PublisherNetworkModel>

    @GET("v2/brochures/{id}/page/{page}")
    suspend fun getBrochurePage(@Path("id") id: Long, @Path("page") page: Int): BrochurePageNetworkModel

    @GET("v2/brochures/{id}/pages")
    suspend fun getBrochurePages(@Path("id") id: Long): List<BrochurePageNetworkModel>

    @GET("v2/brochures/{id}/offers")
    suspend fun getSolveRio(@Path("id") id: Long, @Query(value = "size") count: Int = 200): Page<OfferNetworkModel>

    @GET
    suspend fun followSolveRio(@Url url: String): Page<OfferNetworkModel>
}
