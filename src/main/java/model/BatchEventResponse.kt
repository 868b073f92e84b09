package model

import app.serialization.SerializedName

/**
 * The collector's answer to a batch of events: how many of the batch's events it accepted, in
 * the batch's order.
 */
data class BatchEventResponse(
    @SerializedName("status") val status: String?,
    @SerializedName("accepted") val accepted: Int,
) {

    /**
     * One entry per accepted event, by position in the batch; events past the accepted count have
     * no entry.
     */
    fun validations(): List<Boolean> = List(accepted) { true }
}
