/*
 * Envelope for a batch of Kraken events. Gson writes the timestamp as batch_local_datetime, and
 * its default value is taken when the object is constructed.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3

import com.taltatia.common.utils.DateHelper
import com.google.gson.annotations.SerializedName

data class BatchEvent(
    @SerializedName("batch_local_datetime")
    val batchLocalDatetime: String = DateHelper.getNowIsoString(),
    val events: List<KrakenEvent> = mutableListOf()
)
