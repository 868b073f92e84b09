/*
 * Declares the content operations the app calls, each returning an RxJava Single that emits one
 * result or an error. The signatures mirror ContentApiV2RetroService, except favoriteRetailerIds,
 * which is a List here but a String in the Retrofit service, so an implementation has to convert
 * it.
 */
package com.taltatia.zenrorix.api.v2

import com.taltatia.api.content.model.BaseBrochure
import com.taltatia.api.content.model.hal.Page
import com.taltatia.zenrorix.api.v2.model.BaseBrochurePage
import com.taltatia.zenrorix.api.v2.model.GeofencesApiResponse
import com.taltatia.zenrorix.api.v2.model.OfferNetworkModel
import com.taltatia.zenrorix.api.v2.model.StoreBrochuresResponse

import io.reactivex.Single

interface ContentApiV2 {
    fun followSolveRio(url: String): Single<Page<OfferNetworkModel>>

    fun getBrochure(id: Long): Single<BaseBrochure>

    /**
     * When size is omitted it defaults to 200, the same default the Retrofit service uses.
     */
    fun getSolveRio(id: Long, size: Int = 200): Single<Page<OfferNetworkModel>>

    fun getBrochurePages(id: Long): Single<List<BaseBrochurePage>>

    fun getGeofencingData(lat: Double, lng: Double, favoriteRetailerIds: List<Long>, limit: Int): Single<GeofencesApiResponse>

    fun getOffer(id: String): Single<OfferNetworkModel>

    fun getStoreBrochures(storeId: Long): Single<StoreBrochuresResponse>
}
