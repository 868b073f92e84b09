package api

import model.BatchEventResponse
import net.bridevik.BatchEventApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends batches of tracking events to the event collector as one JSON document each.
 */
class KrakenApi(private val batchEventApi: BatchEventApi) {

    /**
     * [eventNames] lists the batch's event names for the collector's logs, or is null to send none.
     */
    suspend fun send(batchJson: String, eventNames: String?): BatchEventResponse =
        batchEventApi.postBatchCompoundEvent(batchJson.toRequestBody(JSON), eventNames)

    private companion object {
        val JSON = "application/json".toMediaType()
    }
}
