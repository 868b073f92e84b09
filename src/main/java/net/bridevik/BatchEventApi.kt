/*
 * Retrofit service that posts a raw batch body to the compound-event endpoint; a null eventNames
 * omits the query parameter.
 */
package net.bridevik

import model.BatchEventResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface BatchEventApi {

    @POST("v3s/batch-compound-event")
    suspend fun postBatchCompoundEvent(
        @Body body: RequestBody,
        @Query("event_names") eventNames: String?
    ): BatchEventResponse
}
