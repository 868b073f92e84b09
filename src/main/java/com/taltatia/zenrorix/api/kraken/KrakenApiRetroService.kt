/*
 * Declares the POST for event batches relative to the base URL; a null eventNames drops the
 * event_names query parameter.
 */
package com.taltatia.zenrorix.api.kraken

import io.reactivex.Completable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

internal interface KrakenApiRetroService {

    @POST("v3s/batch-compound-event")
    fun sendBatchEvent(@Body requestBody: RequestBody, @Query("event_names") eventNames: String?): Completable
}
